/*
 * Lets the user pick one of the cloud plans fetched for a device, then registers and activates
 * that device, sometimes handing off to a payment screen. onCreate reads an AddDeviceModel from
 * the launching intent as JSON, fills the device labels, wires the click listeners, registers
 * three LiveData observers on CloudDeviceViewModel and requests the plan list. The plan list
 * observer keeps only non-credit plans in plans, and showPlans reveals one card per billing
 * period. A card tap stores selectedPlan, and the purchase tap opens a confirmation dialog whose
 * negative button calls addDevice. The add-device result triggers activateDevice, and the activate
 * result either starts PurchaseActivity or shows the server message, then broadcasts a refresh and
 * finishes.
 */
package app.jaldelin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.dashboard.BaseActivity;
import com.alletec.player.activities.PurchaseActivity;
import app.databinding2.ItemCardBinding;
import app.dialogs.CallbackDialog;
import app.navigation.ActivityExtKt;
import app.viewmodels.CloudDeviceViewModel;

import com.example.purpleiptv.R;
import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdkmodels.PSCloudError;
import com.dorvobex.purplesdk.sdkmodels.SingleDeviceInfo;
import com.dorvobex.purplesdk.sdkmodels.cloudsync.AddDeviceModel;
import com.dorvobex.purplesdk.sdkmodels.cloudsync.PlanInfo;
import com.dorvobex.purplesdk.sdkmodels.cloudsync.PlanMetaData;
import com.dorvobex.purplesdk.sdkmodels.entity_models.PUserModel;

import org.koin.core.scope.Scope;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

import androidx.compose.runtime.internal.StabilityInferred;

import org.koin.androidx.viewmodel.GetViewModelKt;

import org.json.JSONObject;

import androidx.activity.ComponentActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.collections.CollectionsKt;

@SourceDebugExtension("SMAP\nActivateJaldeLinActivity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ActivateJaldeLinActivity.kt\ncom/alletec/player/activities/ActivateJaldeLinActivity\n+ 2 ActivityVM.kt\norg/koin/androidx/viewmodel/ext/android/ActivityVMKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 4 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,318:1\n40#2,7:319\n1915#3,2:326\n1915#3,2:328\n1915#3,2:330\n1915#3:338\n1916#3:345\n231#3,2:346\n231#3,2:348\n231#3,2:350\n812#3,12:352\n777#3:364\n873#3,2:365\n257#4,2:332\n257#4,2:334\n257#4,2:336\n257#4,2:339\n257#4,2:341\n257#4,2:343\n*S KotlinDebug\n*F\n+ 1 ActivateJaldeLinActivity.kt\ncom/alletec/player/activities/ActivateJaldeLinActivity\n*L\n32#1:319,7\n134#1:326,2\n135#1:328,2\n136#1:330,2\n279#1:338\n279#1:345\n94#1:346,2\n106#1:348,2\n118#1:350,2\n153#1:352,12\n154#1:364\n154#1:365,2\n275#1:332,2\n276#1:334,2\n277#1:336,2\n281#1:339,2\n290#1:341,2\n299#1:343,2\n*E\n")
@StabilityInferred(parameters = 0)
public final class ActivateJaldeLinActivity extends BaseActivity {
    public static final int $stable = 8;

    /**
     * Holds the CloudDeviceViewModel lazily, with no thread synchronisation. It is first resolved
     * through getViewModel, which is only reached from onCreate and the callbacks that follow it,
     * all on the main thread.
     */
    @org.jetbrains.annotations.NotNull
    public final Lazy viewModelLazy;
    /**
     * Layout binding assigned in onCreate. Every access checks it and throws an
     * uninitialized-property exception if it is read before onCreate has inflated it.
     */
    public ItemCardBinding binding;
    /**
     * Plans offered to the user, replaced wholesale by onPlanListResult with the non-credit
     * subset. The three card handlers search this list by billing period, so it must be filled
     * before a card can sensibly be tapped.
     */
    @org.jetbrains.annotations.NotNull
    public List<PlanInfo> plans;
    /**
     * Device being registered, parsed from the intent's "device_model" extra. It stays null if
     * that extra is absent, and confirmPurchase then toasts an error and closes the screen.
     */
    @org.jetbrains.annotations.Nullable
    public AddDeviceModel deviceModel;
    /**
     * Plan chosen by the last card tap. It stays null until a tap happens, which makes
     * onPurchaseClicked refuse to continue.
     */
    @org.jetbrains.annotations.Nullable
    public PlanInfo selectedPlan;
    /**
     * First locally stored user, filled by onUsersLoaded. onActivateDeviceResult reads its credit
     * count to pick between the payment-URL path and the message path.
     */
    @org.jetbrains.annotations.Nullable
    public PUserModel currentUser;

    public ActivateJaldeLinActivity() {
        // Resolves the view model from the Koin scope of this activity on first use
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
            @Override
            public final ViewModel invoke() {
                ComponentActivity owner = ActivateJaldeLinActivity.this;
                ViewModelStore storeOwner = owner.getViewModelStore();
                CreationExtras extras = owner.getDefaultViewModelCreationExtras();
                Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(owner);
                return GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CloudDeviceViewModel.class), storeOwner, null, extras, null, scope, null);
            }
        });
        // Starts empty so that a card tap before the plan list arrives finds no match, rather than
        // hitting a null list.
        this.plans = CollectionsKt.emptyList();
    }

    /**
     * Click handler for the purchase view. It only opens the confirmation dialog once a plan card
     * has been tapped; otherwise it shows a toast and stops.
     */
    public static final void onPurchaseClicked(ActivateJaldeLinActivity this$0, View view) {
        if (this$0.selectedPlan == null) {
            ActivityExtKt.showTextToast(this$0, "Please choose plan!", 0);
            return;
        }
        this$0.showConfirmDialog();
    }

    /**
     * Handler for the card named as six-month. It highlights that card via updateSelection and
     * clears the year and lifetime cards, then picks the first plan whose billing period is
     * exactly "m". It matches case-sensitively, because the third argument false turns off
     * ignore-case.
     */
    public static final void onSixMonthClicked(ActivateJaldeLinActivity this$0, View view) {
        Intrinsics.checkNotNull(view);
        ItemCardBinding itemCardBinding = this$0.binding;
        ItemCardBinding itemCardBinding2 = null;
        if (itemCardBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            itemCardBinding = null;
        }
        ConstraintLayout constraintLifetimeSelection = itemCardBinding.constraintLifetimeSelection;
        ItemCardBinding itemCardBinding3 = this$0.binding;
        if (itemCardBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            itemCardBinding3 = null;
        }
        List list = CollectionsKt.listOf(new ConstraintLayout[]{constraintLifetimeSelection, itemCardBinding3.constraint1YearSelection});
        ItemCardBinding itemCardBinding4 = this$0.binding;
        if (itemCardBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            itemCardBinding4 = null;
        }
        CheckBox checkbox6month = itemCardBinding4.checkbox6month;
        Intrinsics.checkNotNullExpressionValue(checkbox6month, "checkbox6month");
        ItemCardBinding itemCardBinding5 = this$0.binding;
        if (itemCardBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            itemCardBinding5 = null;
        }
        CheckBox checkBox = itemCardBinding5.checkbox1year;
        ItemCardBinding itemCardBinding6 = this$0.binding;
        if (itemCardBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            itemCardBinding6 = null;
        }
        List list2 = CollectionsKt.listOf(new CheckBox[]{checkBox, itemCardBinding6.checkboxLifetime});
        ItemCardBinding itemCardBinding7 = this$0.binding;
        if (itemCardBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            itemCardBinding7 = null;
        }
        LinearLayoutCompat llPrice6Month = itemCardBinding7.llPrice6Month;
        Intrinsics.checkNotNullExpressionValue(llPrice6Month, "llPrice6Month");
        ItemCardBinding itemCardBinding8 = this$0.binding;
        if (itemCardBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            itemCardBinding8 = null;
        }
        LinearLayoutCompat linearLayoutCompat = itemCardBinding8.llPriceYear;
        ItemCardBinding itemCardBinding9 = this$0.binding;
        if (itemCardBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            itemCardBinding2 = itemCardBinding9;
        }
        // The selected view, checkbox and price row are passed singly, and the other two cards'
        // counterparts in lists, so that exactly one card ends up highlighted.
        this$0.updateSelection(view, list, checkbox6month, list2, llPrice6Month, CollectionsKt.listOf(new LinearLayoutCompat[]{linearLayoutCompat, itemCardBinding2.llPriceLifetime}));
        // Takes the first match and returns. If several plans share the "m" period, later ones can
        // never be selected here, although showPlans leaves the labels showing the last one.
        for (PlanInfo plan : this$0.plans) {
            if (kotlin.text.StringsKt.equals(plan.getBilling_period(), "m", false)) {
                this$0.selectedPlan = plan;
                return;
            }
        }
        // Reached when plans has no "m" entry, for example before the plan list arrives. The
        // exception propagates out of the click listener. showPlans only makes this card visible
        // when such a plan exists.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * Handler for the year card. It follows the same steps as onSixMonthClicked, but highlights
     * the year views and selects the first plan whose billing period is exactly "y".
     */
    public static final void onYearClicked(ActivateJaldeLinActivity this$0, View view) {
        Intrinsics.checkNotNull(view);
        ItemCardBinding itemCardBinding = this$0.binding;
        ItemCardBinding itemCardBinding2 = null;
        if (itemCardBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            itemCardBinding = null;
        }
        ConstraintLayout constraintLifetimeSelection = itemCardBinding.constraintLifetimeSelection;
        ItemCardBinding itemCardBinding3 = this$0.binding;
        if (itemCardBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            itemCardBinding3 = null;
        }
        List list = CollectionsKt.listOf(new ConstraintLayout[]{constraintLifetimeSelection, itemCardBinding3.constraint6MonthSelection});
        ItemCardBinding itemCardBinding4 = this$0.binding;
        if (itemCardBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            itemCardBinding4 = null;
        }
        CheckBox checkbox1year = itemCardBinding4.checkbox1year;
        Intrinsics.checkNotNullExpressionValue(checkbox1year, "checkbox1year");
        ItemCardBinding itemCardBinding5 = this$0.binding;
        if (itemCardBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            itemCardBinding5 = null;
        }
        CheckBox checkBox = itemCardBinding5.checkbox6month;
        ItemCardBinding itemCardBinding6 = this$0.binding;
        if (itemCardBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            itemCardBinding6 = null;
        }
        List list2 = CollectionsKt.listOf(new CheckBox[]{checkBox, itemCardBinding6.checkboxLifetime});
        ItemCardBinding itemCardBinding7 = this$0.binding;
        if (itemCardBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            itemCardBinding7 = null;
        }
        LinearLayoutCompat llPriceYear = itemCardBinding7.llPriceYear;
        Intrinsics.checkNotNullExpressionValue(llPriceYear, "llPriceYear");
        ItemCardBinding itemCardBinding8 = this$0.binding;
        if (itemCardBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            itemCardBinding8 = null;
        }
        LinearLayoutCompat linearLayoutCompat = itemCardBinding8.llPrice6Month;
        ItemCardBinding itemCardBinding9 = this$0.binding;
        if (itemCardBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            itemCardBinding2 = itemCardBinding9;
        }
        this$0.updateSelection(view, list, checkbox1year, list2, llPriceYear, CollectionsKt.listOf(new LinearLayoutCompat[]{linearLayoutCompat, itemCardBinding2.llPriceLifetime}));
        // Uses the same first-match search, on "y". With no such plan, the loop falls through to
        // the NoSuchElementException below.
        for (PlanInfo plan : this$0.plans) {
            if (kotlin.text.StringsKt.equals(plan.getBilling_period(), "y", false)) {
                this$0.selectedPlan = plan;
                return;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * Handler for the lifetime card. It highlights the lifetime views and selects the first plan
     * whose billing period equals the empty string. A plan with a null billing period does not
     * match, because equals with a null first argument is only true for a null second argument.
     */
    public static final void onLifetimeClicked(ActivateJaldeLinActivity this$0, View view) {
        Intrinsics.checkNotNull(view);
        ItemCardBinding itemCardBinding = this$0.binding;
        ItemCardBinding itemCardBinding2 = null;
        if (itemCardBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            itemCardBinding = null;
        }
        ConstraintLayout constraint6MonthSelection = itemCardBinding.constraint6MonthSelection;
        ItemCardBinding itemCardBinding3 = this$0.binding;
        if (itemCardBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            itemCardBinding3 = null;
        }
        List list = CollectionsKt.listOf(new ConstraintLayout[]{constraint6MonthSelection, itemCardBinding3.constraint1YearSelection});
        ItemCardBinding itemCardBinding4 = this$0.binding;
        if (itemCardBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            itemCardBinding4 = null;
        }
        CheckBox checkboxLifetime = itemCardBinding4.checkboxLifetime;
        Intrinsics.checkNotNullExpressionValue(checkboxLifetime, "checkboxLifetime");
        ItemCardBinding itemCardBinding5 = this$0.binding;
        if (itemCardBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            itemCardBinding5 = null;
        }
        CheckBox checkBox = itemCardBinding5.checkbox6month;
        ItemCardBinding itemCardBinding6 = this$0.binding;
        if (itemCardBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            itemCardBinding6 = null;
        }
        List list2 = CollectionsKt.listOf(new CheckBox[]{checkBox, itemCardBinding6.checkbox1year});
        ItemCardBinding itemCardBinding7 = this$0.binding;
        if (itemCardBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            itemCardBinding7 = null;
        }
        LinearLayoutCompat llPriceLifetime = itemCardBinding7.llPriceLifetime;
        Intrinsics.checkNotNullExpressionValue(llPriceLifetime, "llPriceLifetime");
        ItemCardBinding itemCardBinding8 = this$0.binding;
        if (itemCardBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            itemCardBinding8 = null;
        }
        LinearLayoutCompat linearLayoutCompat = itemCardBinding8.llPriceYear;
        ItemCardBinding itemCardBinding9 = this$0.binding;
        if (itemCardBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            itemCardBinding2 = itemCardBinding9;
        }
        this$0.updateSelection(view, list, checkboxLifetime, list2, llPriceLifetime, CollectionsKt.listOf(new LinearLayoutCompat[]{linearLayoutCompat, itemCardBinding2.llPrice6Month}));
        for (PlanInfo plan : this$0.plans) {
            // The empty billing period is the marker that showPlans also uses for this card, so
            // the two conditions must stay identical.
            if (kotlin.text.StringsKt.equals(plan.getBilling_period(), "", false)) {
                this$0.selectedPlan = plan;
                this$0.getTag();
                PlanInfo planInfo = this$0.selectedPlan;
                if (planInfo != null) {
                    planInfo.getId();
                }
                return;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * Forces the lazy resolution the first time it is called. Later calls return the same
     * instance, which the Koin resolver keeps in this activity's ViewModelStore.
     */
    public final CloudDeviceViewModel getViewModel() {
        return (CloudDeviceViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Binds the three result streams to this activity's lifecycle, so the callbacks only run while
     * it is at least started. This runs before fetchPlanList in onCreate, so the observers already
     * exist when the request goes out.
     */
    private final void observeViewModel() {
        ActivateJaldeLinActivity activity = this;
        getViewModel().getPlanListLiveData().observe(this, obj -> onPlanListResult(activity, obj));
        getViewModel().getActivateDeviceResultLiveData().observe(this, obj -> onActivateDeviceResult(activity, obj));
        getViewModel().getAddDeviceResultLiveData().observe(this, obj -> onAddDeviceResult(activity, obj));
    }

    /**
     * Applies the single-selection look for one card. The tapped container, its checkbox and its
     * price row are turned on, and every container, price row and checkbox in the three lists is
     * turned off. For example, a year tap selects the year views and clears the lifetime and
     * six-month ones.
     */
    public final void updateSelection(View view, List<? extends View> containers, CheckBox selectedCheckbox, List<? extends CheckBox> checkboxes, View selectedPrice, List<? extends View> prices) {
        view.setSelected(true);
        selectedCheckbox.setChecked(true);
        selectedPrice.setSelected(true);
        // The lists are expected to exclude the selected views. If one were included, this loop
        // would undo the selection made just above.
        for (View container : containers) {
            container.setSelected(false);
        }
        for (View price : prices) {
            price.setSelected(false);
        }
        for (CheckBox checkbox : checkboxes) {
            checkbox.setChecked(false);
        }
    }

    /**
     * Connects titleText to the purchase flow and each of the three plan containers to its
     * selection handler. Each lambda captures this activity and calls the matching static method.
     * It requires binding to be set, so it runs after inflation in onCreate.
     */
    public final void setupClickListeners() {
        ItemCardBinding binding = this.binding;
        ItemCardBinding itemCardBinding = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        ActivateJaldeLinActivity activity = this;
        binding.titleText.setOnClickListener(view -> onPurchaseClicked(activity, view));
        ItemCardBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        binding2.constraint6MonthSelection.setOnClickListener(view -> onSixMonthClicked(activity, view));
        ItemCardBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }
        binding3.constraint1YearSelection.setOnClickListener(view -> onYearClicked(activity, view));
        ItemCardBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            itemCardBinding = binding4;
        }
        itemCardBinding.constraintLifetimeSelection.setOnClickListener(view -> onLifetimeClicked(activity, view));
    }

    /**
     * Callback from the local user store. An empty or null list leaves currentUser unchanged,
     * while a non-empty list stores its first element. It returns Unit because the callback is a
     * Kotlin function type.
     */
    public static final Unit onUsersLoaded(ActivateJaldeLinActivity this$0, List users) {
        if (users != null && !((Collection) users).isEmpty()) {
            this$0.currentUser = (PUserModel) CollectionsKt.firstOrNull(users);
        }
        return Unit.INSTANCE;
    }

    /**
     * Parses the "device_model" extra with Gson. If that extra is missing, getStringExtra returns
     * null and Gson's fromJson yields null, so deviceModel stays null.
     */
    public final void readDeviceModel() {
        Intent extra = getIntent();
        if (extra != null) {
            this.deviceModel = new Gson().fromJson(extra.getStringExtra("device_model"), AddDeviceModel.class);
        }
    }

    /**
     * Observer for the plan list. A PSCloudError hides the loader and shows the generic error
     * toast. Any other non-null value hides the loader, and only a List is processed further. A
     * null value is ignored, so the loader stays up.
     */
    public static final void onPlanListResult(ActivateJaldeLinActivity this$0, Object obj) {
        if (obj != null) {
            if (obj instanceof PSCloudError) {
                this$0.hideLoader();
                ((PSCloudError) obj).getErrorCode();
                String string = this$0.getResources().getString(R.string.error_generic);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ActivityExtKt.showTextToast(this$0, string, 0);
                return;
            }
            this$0.hideLoader();
            // Copies out only the PlanInfo elements, so foreign objects in the list are dropped
            // instead of causing a cast failure.
            if (obj instanceof List) {
                ArrayList<PlanInfo> planInfos = new ArrayList<>();
                for (Object element : (Iterable<?>) obj) {
                    if (element instanceof PlanInfo) {
                        planInfos.add((PlanInfo) element);
                    }
                }
                // Only plans that are not paid with credits are offered
                ArrayList<PlanInfo> nonCreditPlans = new ArrayList<>();
                // A plan passes only if its meta_data exists and is_credit is exactly 0. For
                // example, with A (is_credit 0), B (is_credit 1) and C (no meta_data), only A is
                // kept.
                for (PlanInfo plan : planInfos) {
                    PlanMetaData metaData = plan.getMeta_data();
                    if (metaData != null) {
                        Integer isCredit = metaData.is_credit();
                        if (isCredit != null && isCredit.intValue() == 0) {
                            nonCreditPlans.add(plan);
                        }
                    }
                }
                // Stores the filtered list before showPlans renders it, so the card handlers
                // search the same set that is shown on screen.
                this$0.plans = nonCreditPlans;
                this$0.showPlans(nonCreditPlans);
                this$0.getTag();
                nonCreditPlans.toString();
                this$0.getTag();
                nonCreditPlans.size();
            }
        }
    }

    /**
     * Observer for the activation result. A PSCloudError shows the generic toast and keeps the
     * screen open. A null value also shows the generic toast. Any other value hides the loader, is
     * handled if it is a JSON string, and then always ends in a refresh broadcast and finish.
     */
    public static final void onActivateDeviceResult(ActivateJaldeLinActivity this$0, Object response) {
        try {
            if (response != null) {
                // The error branch returns early, so the user can retry from the same screen
                // instead of the screen closing.
                if (response instanceof PSCloudError) {
                    this$0.hideLoader();
                    ((PSCloudError) response).getErrorCode();
                    String string = this$0.getResources().getString(R.string.error_generic);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    ActivityExtKt.showTextToast(this$0, string, 0);
                    return;
                }
                this$0.hideLoader();
                // Only a String response is parsed. Other non-null types skip the parsing and go
                // straight to the broadcast and finish.
                if (response instanceof String) {
                    JSONObject jsonResponse = new JSONObject((String) response);
                    // A response with a "data" field carries the payment URL. Without it, the
                    // "message" field is shown instead.
                    if (jsonResponse.has("data")) {
                        String paymentUrl = jsonResponse.getString("data");
                        PUserModel user = this$0.currentUser;
                        if (user != null && user.getCredits() == 0) {
                            Intrinsics.checkNotNull(paymentUrl);
                            if (paymentUrl.length() > 0) {
                                AddDeviceModel addDeviceModel = this$0.deviceModel;
                                // Passes the device id, the selected plan id and the payment URL
                                // to PurchaseActivity. Missing values are sent as null extras
                                // instead of being skipped.
                                Intent putExtra = new Intent(this$0, PurchaseActivity.class).putExtra("device_id", addDeviceModel != null ? addDeviceModel.getDevice_id() : null);
                                PlanInfo planInfo = this$0.selectedPlan;
                                this$0.startActivity(putExtra.putExtra("plan_id", planInfo != null ? planInfo.getId() : null).putExtra("purchase_url", paymentUrl));
                            }
                        } else {
                            // getString throws a JSONException if "message" is absent. The catch
                            // block rethrows it unchanged through sneakyThrow.
                            String message = jsonResponse.getString("message");
                            // Case-insensitive match, so "insufficient CREDITS" also opens
                            // PurchaseActivity with the "data" URL. The message is still shown as
                            // a toast afterwards.
                            if (kotlin.text.StringsKt.equals(message, "Insufficient credits", true)) {
                                AddDeviceModel addDeviceModel2 = this$0.deviceModel;
                                Intent putExtra2 = new Intent(this$0, PurchaseActivity.class).putExtra("device_id", addDeviceModel2 != null ? addDeviceModel2.getDevice_id() : null);
                                PlanInfo planInfo2 = this$0.selectedPlan;
                                this$0.startActivity(putExtra2.putExtra("plan_id", planInfo2 != null ? planInfo2.getId() : null).putExtra("purchase_url", paymentUrl));
                            }
                            Intrinsics.checkNotNull(message);
                            ActivityExtKt.showTextToast(this$0, message, 0);
                        }
                    } else {
                        // A response without "data" must contain "message"; otherwise the
                        // JSONException ends the callback before the broadcast and finish.
                        String errorMessage = jsonResponse.getString("message");
                        Intrinsics.checkNotNull(errorMessage);
                        ActivityExtKt.showTextToast(this$0, errorMessage, 0);
                    }
                }
                // Sends "refresh_device" through LocalBroadcastManager with a true flag. Only
                // receivers in this process that are registered for that action get it. The screen
                // closes right after, even when PurchaseActivity was just started.
                Intent intent = new Intent("refresh_device");
                intent.putExtra("refresh_device", true);
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this$0).sendBroadcast(intent);
                this$0.finish();
                return;
            }
            // Reached only when the response is null. The generic toast is shown and the activity
            // stays open.
            this$0.hideLoader();
            Toast.makeText(this$0, this$0.getResources().getString(R.string.error_generic), 0).show();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Observer for the add-device result. It is the middle step between confirmPurchase and
     * activateDevice.
     */
    public static final void onAddDeviceResult(ActivateJaldeLinActivity this$0, Object obj) {
        this$0.getTag();
        Objects.toString(obj);
        if (obj != null) {
            // Prefers the server's error text, and uses the generic string only when getErrorMsg
            // returns null.
            if (obj instanceof PSCloudError) {
                this$0.hideLoader();
                String errorMsg = ((PSCloudError) obj).getErrorMsg();
                if (errorMsg == null) {
                    errorMsg = this$0.getString(R.string.error_generic);
                    Intrinsics.checkNotNullExpressionValue(errorMsg, "getString(...)");
                }
                ActivityExtKt.showTextToast(this$0, errorMsg, 0);
                return;
            }
            this$0.hideLoader();
            // A SingleDeviceInfo means registration succeeded. Its numeric id becomes the
            // device_id used for activation. If deviceModel is null, or the value is some other
            // type, nothing further happens and the loader is already hidden.
            if (obj instanceof SingleDeviceInfo) {
                AddDeviceModel addDeviceModel = this$0.deviceModel;
                if (addDeviceModel != null) {
                    // Converts the id to text with String.valueOf. For example, id 42 becomes
                    // "42", and this value is also passed to PurchaseActivity later.
                    addDeviceModel.setDevice_id(String.valueOf(((SingleDeviceInfo) obj).getId()));
                    CloudDeviceViewModel viewModel = this$0.getViewModel();
                    String deviceId = String.valueOf(addDeviceModel.getDevice_id());
                    PlanInfo planInfo = this$0.selectedPlan;
                    // Chains straight into activation with the selected plan's id as text. The
                    // result arrives in onActivateDeviceResult.
                    viewModel.activateDevice(deviceId, String.valueOf(planInfo != null ? planInfo.getId() : null));
                }
            }
            return;
        }
        // A null add-device result hides the loader and shows the generic toast without closing
        // the screen.
        this$0.hideLoader();
        Toast.makeText(this$0, this$0.getResources().getString(R.string.error_generic), 0).show();
    }

    /**
     * Renders the plan cards. It first hides all three containers (visibility 8 is GONE), then
     * reveals each one whose billing period appears in the list ("y", "m" or the empty string). A
     * period absent from the list leaves its card hidden, which keeps its selection handler from
     * being reachable.
     */
    public final void showPlans(List<PlanInfo> list) {
        ItemCardBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        View constraint1YearSelection = binding.constraint1YearSelection;
        Intrinsics.checkNotNullExpressionValue(constraint1YearSelection, "constraint1YearSelection");
        constraint1YearSelection.setVisibility(8);
        ItemCardBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        View constraint6MonthSelection = binding2.constraint6MonthSelection;
        Intrinsics.checkNotNullExpressionValue(constraint6MonthSelection, "constraint6MonthSelection");
        constraint6MonthSelection.setVisibility(8);
        ItemCardBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }
        View constraintLifetimeSelection = binding3.constraintLifetimeSelection;
        Intrinsics.checkNotNullExpressionValue(constraintLifetimeSelection, "constraintLifetimeSelection");
        constraintLifetimeSelection.setVisibility(8);
        // Each plan is checked against all three periods independently. If two plans share a
        // period, the later one overwrites the earlier one's labels.
        for (PlanInfo plan : list) {
            if (kotlin.text.StringsKt.equals(plan.getBilling_period(), "y", false)) {
                ItemCardBinding yearBinding = this.binding;
                if (yearBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    yearBinding = null;
                }
                View constraint1YearSelection2 = yearBinding.constraint1YearSelection;
                Intrinsics.checkNotNullExpressionValue(constraint1YearSelection2, "constraint1YearSelection");
                constraint1YearSelection2.setVisibility(0);
                ItemCardBinding yearPriceBinding = this.binding;
                if (yearPriceBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    yearPriceBinding = null;
                }
                TextView textView = yearPriceBinding.labelFifteen;
                String currency_symbol = plan.getCurrency_symbol();
                // Shows the symbol followed by the price. For example, "$" and 36.5 give "$36.5".
                // A null symbol sets the text to null, which clears the view.
                textView.setText(currency_symbol != null ? currency_symbol + plan.getPrice() : null);
                Double price = plan.getPrice();
                // The year card's per-unit figure divides the price by 365. For example, 36.5
                // gives 0.1, which is passed to the price_format_year string with the symbol
                // appended after it. A null price passes null to the format.
                Double dblPrice = price != null ? Double.valueOf(price.doubleValue() / 365.0d) : null;
                ItemCardBinding yearDailyBinding = this.binding;
                if (yearDailyBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    yearDailyBinding = null;
                }
                yearDailyBinding.labelTwo.setText(getString(R.string.price_format_year, dblPrice) + plan.getCurrency_symbol());
                ItemCardBinding yearNameBinding = this.binding;
                if (yearNameBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    yearNameBinding = null;
                }
                yearNameBinding.labelOne.setText(plan.getPlan_name());
            }
            if (kotlin.text.StringsKt.equals(plan.getBilling_period(), "m", false)) {
                ItemCardBinding monthBinding = this.binding;
                if (monthBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    monthBinding = null;
                }
                View constraint6MonthSelection2 = monthBinding.constraint6MonthSelection;
                Intrinsics.checkNotNullExpressionValue(constraint6MonthSelection2, "constraint6MonthSelection");
                constraint6MonthSelection2.setVisibility(0);
                ItemCardBinding monthPriceBinding = this.binding;
                if (monthPriceBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    monthPriceBinding = null;
                }
                TextView textView2 = monthPriceBinding.labelTwelve;
                String currency_symbol2 = plan.getCurrency_symbol();
                textView2.setText(currency_symbol2 != null ? currency_symbol2 + plan.getPrice() : null);
                Double price2 = plan.getPrice();
                // The "m" card's figure divides the price by 30. For example, 12.0 gives 0.4,
                // which is formatted with price_format_month.
                Double dblPrice2 = price2 != null ? Double.valueOf(price2.doubleValue() / 30.0d) : null;
                ItemCardBinding monthDailyBinding = this.binding;
                if (monthDailyBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    monthDailyBinding = null;
                }
                monthDailyBinding.labelEleven.setText(getString(R.string.price_format_month, dblPrice2) + plan.getCurrency_symbol());
                ItemCardBinding monthNameBinding = this.binding;
                if (monthNameBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    monthNameBinding = null;
                }
                monthNameBinding.labelThree.setText(plan.getPlan_name());
            }
            // The empty-period plan fills the lifetime labels. It uses the same price and name
            // pattern as the other two cards.
            if (kotlin.text.StringsKt.equals(plan.getBilling_period(), "", false)) {
                ItemCardBinding lifetimeBinding = this.binding;
                if (lifetimeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    lifetimeBinding = null;
                }
                View constraintLifetimeSelection2 = lifetimeBinding.constraintLifetimeSelection;
                Intrinsics.checkNotNullExpressionValue(constraintLifetimeSelection2, "constraintLifetimeSelection");
                constraintLifetimeSelection2.setVisibility(0);
                ItemCardBinding lifetimePriceBinding = this.binding;
                if (lifetimePriceBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    lifetimePriceBinding = null;
                }
                TextView textView3 = lifetimePriceBinding.labelTen;
                String currency_symbol3 = plan.getCurrency_symbol();
                textView3.setText(currency_symbol3 != null ? currency_symbol3 + plan.getPrice() : null);
                Double price3 = plan.getPrice();
                // Divides the price by 7. For example, 70.0 gives 10.0, which is formatted with
                // price_format_lifetime.
                Double dblPrice3 = price3 != null ? Double.valueOf(price3.doubleValue() / 7.0d) : null;
                ItemCardBinding lifetimeDailyBinding = this.binding;
                if (lifetimeDailyBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    lifetimeDailyBinding = null;
                }
                lifetimeDailyBinding.labelNine.setText(getString(R.string.price_format_lifetime, dblPrice3) + plan.getCurrency_symbol());
                ItemCardBinding lifetimeNameBinding = this.binding;
                if (lifetimeNameBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    lifetimeNameBinding = null;
                }
                lifetimeNameBinding.labelEight.setText(plan.getPlan_name());
            }
        }
    }

    /**
     * Writes the device title and mac id, each with a leading space, when deviceModel is present.
     * It then asks the local store for all users so that currentUser is available for the credit
     * check. It relies on readDeviceModel having run first.
     */
    public final void populateDeviceInfo() {
        AddDeviceModel addDeviceModel = this.deviceModel;
        if (addDeviceModel != null) {
            ItemCardBinding titleBinding = this.binding;
            ItemCardBinding macBinding = null;
            if (titleBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                titleBinding = null;
            }
            titleBinding.labelFive.setText(" " + addDeviceModel.getDevice_title());
            ItemCardBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                macBinding = binding2;
            }
            macBinding.labelFour.setText(" " + addDeviceModel.getMac_id());
        }
        ActivateJaldeLinActivity activity = this;
        // The users callback sets currentUser. If no user is stored, currentUser stays null, and
        // the activation result then takes the message branch.
        PurpleSDK.Companion.getDb().pUser().getAllPUser(users -> onUsersLoaded(activity, users));
    }

    /**
     * Builds and shows the confirmation dialog. The negative button's listener runs
     * confirmPurchase, while the positive button's listener calls onDialogDismissed, which does
     * nothing.
     */
    public final void showConfirmDialog() {
        ActivateJaldeLinActivity activity = this;
        new CallbackDialog.Builder().withIconResId(R.drawable.confirm_dialog_icon)
                .withSubtitle(getResources().getString(R.string.confirm_purchase_subtitle))
                .withTitle(getString(R.string.confirm_purchase_title)).withPositiveText(getString(R.string.dialog_positive))
                .withNegativeText(getString(R.string.dialog_negative)).withNegativeListener(() -> confirmPurchase(activity))
                .withPositiveListener(() -> onDialogDismissed()).create(this);
    }

    /**
     * Copies the selected plan id into deviceModel as text, cancels pending requests through
     * cancelRequests, and starts addDevice, whose result lands in onAddDeviceResult. Without a
     * device model it toasts the generic error and closes the screen.
     */
    public static final Unit confirmPurchase(ActivateJaldeLinActivity this$0) {
        AddDeviceModel addDeviceModel = this$0.deviceModel;
        if (addDeviceModel != null) {
            PlanInfo planInfo = this$0.selectedPlan;
            // Objects.toString with a null default keeps plan_id null when the id is null, instead
            // of producing the text "null".
            addDeviceModel.setPlan_id(planInfo != null ? java.util.Objects.toString(planInfo.getId(), null) : null);
            this$0.cancelRequests();
            this$0.getViewModel().addDevice(addDeviceModel);
        } else {
            String string = this$0.getString(R.string.error_generic);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            ActivityExtKt.showTextToast(this$0, string, 0);
            this$0.finish();
        }
        return Unit.INSTANCE;
    }

    /**
     * Positive-button callback. It returns Unit without action, so the dialog's own handling is
     * the only effect.
     */
    public static final Unit onDialogDismissed() {
        return Unit.INSTANCE;
    }

    /**
     * Sets up the screen in a fixed order. The binding is inflated and handed to setupLogo, then
     * the intent model is read before the labels use it, and the listeners and observers are
     * attached before any result can arrive. Finally, cancelRequests runs before fetchPlanList.
     */
    @Override
    public void onCreate(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be assigned before every later step, because each of them reads it.
        ItemCardBinding binding = ItemCardBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        this.binding = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        setupLogo(root);
        // Must precede populateDeviceInfo, which reads deviceModel.
        readDeviceModel();
        populateDeviceInfo();
        setupClickListeners();
        observeViewModel();
        cancelRequests();
        // Starts the plan request. Its result flows into onPlanListResult through the observer
        // registered above.
        getViewModel().fetchPlanList();
    }

    // Rethrows checked exceptions (such as JSON parsing errors) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
