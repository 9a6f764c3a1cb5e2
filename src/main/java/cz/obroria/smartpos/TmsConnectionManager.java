/*
 * Holds the selected terminal's PosResponse and a TmsConnection built from it in static fields
 * that the whole app shares. initialize must run before sharedConnection is used. It needs a
 * non-null posInfo, because it reads the TMS address, port, terminal id, password and hardware id
 * from it at once. deinitialize clears both fields, after which hasCards returns false.
 */
package cz.obroria.smartpos;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cz.obroria.smartpos.api.model.PosResponse;
import cz.obroria.smartterminallibrary.tms.InfoGeneratorContext;
import cz.obroria.smartterminallibrary.tms.InfoPlatforms;
import cz.obroria.smartterminallibrary.tms.TmsConnection;
import cz.obroria.smartterminallibrary.tms.TtkInfoFactory;

public class TmsConnectionManager {

    public static String  TMS_VENDOR = "MONET";

    public static PosResponse posInfo = null;
    public static TmsConnection sharedConnection = null;

    public static void initialize(Context context, PosResponse posInfo){
        TmsConnectionManager.posInfo = posInfo;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();

        // commit writes synchronously, so this value is stored before the connection below is
        // built.
        editor.putString("nfc_iso_dep_timeout", "900");
        editor.commit();

        sharedConnection = new TmsConnection(posInfo.getTmsIp(), posInfo.getTmsPort(), posInfo.getTid(), posInfo.getTmsPassword(),
                new InfoGeneratorContext(posInfo.getTid(), TMS_VENDOR, TtkInfoFactory.build("E3CB56", 0, 0), posInfo.getHwid(), InfoPlatforms.ANDROID_1),
                20000, 10000);
    }

    public static void deinitialize(){
        sharedConnection = null;
        posInfo = null;
    }

    public static Boolean hasCards() {
        return (posInfo != null && posInfo.getCards() != null && posInfo.getCards().size() > 0);
    }

}
