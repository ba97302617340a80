package app.vpn;

import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Toast;

import app.dashboard.BaseActivity;
import com.example.purpleiptv.R;

/**
 * Actividad para que el usuario se conecte
 * a la VPN con la configuración y los datos recibidos
 * */

/**
 * Esta clase es un Activity
 * */
public class VpnStartActivity extends BaseActivity {

    // Constantes para el intent
    public static final String USERNAME_EXTRA="username", PASSWORD_EXTRA="password", CONFIG_EXTRA="config";

    // Datos del usuario y la configuración del VPN
    public String username, password, configData;

    /**
     * Obtiene los datos del intent
     * y prepara la conexión VPN
     * @param savedInstanceState Bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Invocar al sobreescritura de la clase padre
        super.onCreate(savedInstanceState);

        // Obtener los datos del usuario y la configuración de la conexión VPN
        configData = getIntent().getStringExtra(CONFIG_EXTRA);
        // Any of the three extras may be absent. getStringExtra then returns null, and that null
        // reaches startVpn unchanged.
        username = getIntent().getStringExtra(USERNAME_EXTRA);
        password = getIntent().getStringExtra(PASSWORD_EXTRA);

        // Obtener una intención de VpnService
        Intent intent = VpnService.prepare(this);

        // Si la intención no es null, significa que el usuario aún no ha
        // autorizado la conexión VPN
        if (intent != null) {

            // Pedir al usuario la autorización
            startActivityForResult(intent, 0);

        } else {

            // Invocar el método de conexión
            connect();

            // Terminar la actividad
            finish();
        }
    }

    /**
     * Cuando todo está listo para que el usuario pueda conectarse
     * porque acaba de autorizar la conexión VPN
     * se invoca a connect y finalmente finalizar la actividad
     * @param requestCode int
     * @param resultCode int
     * @param data data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Invocar al sobreescritura de la clase padre
        super.onActivityResult(requestCode, resultCode, data);

        // Si el usuario autorizó la conexión VPN
        if (resultCode == RESULT_OK) {

            // Invocar el método de conexión
            connect();
        }

        // Terminar la actividad
        finish();
    }

    /**
     * Conexión
     * E invocación del método de VpnConnector que inicia la VPN
     */
    public final void connect(){
        try {
            // connect only runs after VpnService.prepare returned null or the consent screen came
            // back with RESULT_OK. Both callers call finish() right after it returns on the main
            // thread, so startVpn has to hand off any long-running work itself.
            VpnConnector.startVpn(VpnStartActivity.this,configData,username,password);
        } catch (RemoteException e) {
            Log.e("VpnStartActivity", "No se pudo iniciar la VPN", e);
            Toast.makeText(getApplicationContext(), R.string.vpn_connection_failed, Toast.LENGTH_LONG).show();
        }
    }
}
