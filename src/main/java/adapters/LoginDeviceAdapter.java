/*
 * Shows login-device accounts as RecyclerView rows and reports a tapped row's entry to the caller.
 * The adapter keeps the caller's list without copying it, so the caller owns it and must notify
 * the adapter of changes. Each holder fills the name and email from the entry's user and sets a
 * click listener that passes the entry to the callback.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvobex.purplesdk.sdkmodels.cloudsync.LoginDeviceListData;
import com.dorvobex.purplesdk.sdkmodels.cloudsync.LoginDeviceUser;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import app.databinding2.LoginAccountItemBinding;

import app.navigation.ViewExtKt;

import kotlin.Unit;

public final class LoginDeviceAdapter extends RecyclerView.Adapter<LoginDeviceAdapter.LoginDeviceHolder> {
    /**
     * Shared with the caller by reference. Both the item count and the row positions come straight
     * from this list.
     */
    public final ArrayList<LoginDeviceListData> accounts;
    public final Function1<LoginDeviceListData, Unit> onAccountClick;

    public LoginDeviceAdapter(ArrayList<LoginDeviceListData> accountList, 
                          Function1<? super LoginDeviceListData, Unit> accountClick) {
        super();
        this.accounts = accountList;
        // The unchecked cast only narrows the wildcard type so the field can hold the callback.
        // The callback is only given entries from accounts.
        this.onAccountClick = (Function1<LoginDeviceListData, Unit>) accountClick;
    }

    @Override
    public void onBindViewHolder(LoginDeviceHolder holder, int position) {
        Object obj = this.accounts.get(position);
        holder.bind(position, (LoginDeviceListData) obj, this.onAccountClick);
    }

    @Override
    public int getItemCount() {
        return this.accounts.size();
    }

    @Override
    public LoginDeviceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent lets the row's layout params resolve against it. The false flag
        // leaves attaching the row to RecyclerView.
        LoginAccountItemBinding inflate = LoginAccountItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new LoginDeviceHolder(inflate);
    }

    public static final class LoginDeviceHolder extends RecyclerView.ViewHolder {
        public final LoginAccountItemBinding binding;

        public LoginDeviceHolder(LoginAccountItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final LoginAccountItemBinding getBinding() {
            return this.binding;
        }

        public final void bind(int position, LoginDeviceListData loginDeviceListData,
                             Function1<? super LoginDeviceListData, Unit> accountClick) {
            // Populate account details
            TextView txtName = this.binding.nameText;
            LoginDeviceUser user = loginDeviceListData.getUser();
            // The name is the first and last name joined by a space and trimmed. For example,
            // "Ann" with no last name gives "Ann " and then "Ann".
            String firstName = user != null && user.getFirst_name() != null ? user.getFirst_name() : "";
            LoginDeviceUser userLast = loginDeviceListData.getUser();
            // A missing user or a missing name part is shown as empty text.
            txtName.setText((firstName + " " + 
                          (userLast != null && userLast.getLast_name() != null ? userLast.getLast_name() : "")).trim());
            
            TextView txtEmail = this.binding.emailText;
            LoginDeviceUser userEmail = loginDeviceListData.getUser();
            // With no user the email view gets null, which a TextView shows as empty.
            txtEmail.setText(userEmail != null ? userEmail.getEmail() : null);
            
            // Set click listener
            ConstraintLayout root = this.binding.getRoot();
            // Each bind registers a new listener that captures this bind's entry. The lambda
            // returns Unit.INSTANCE because the extension takes a Kotlin function.
            ViewExtKt.setDebouncedClickListener(root, view -> {
                accountClick.invoke(loginDeviceListData);
                return Unit.INSTANCE;
            });
        }
    }
}
