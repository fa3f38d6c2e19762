/*
 * Turns notification status, info and error codes into localized strings. Each getter builds a
 * resource field name from a prefix plus the code, finds its id in R.string by reflection and
 * resolves it through the context. A zero info or error subtype, or a name with no resource, gives
 * null. The notification passed to the constructor is not kept.
 */
package message;

import android.content.Context;

import ch.landerel.ccorebtlib.R;
import ch.landerel.ccorebtlib.util.Logger;

import java.lang.reflect.Field;

public class NotificationTextDecoder {
    public Context context;

    public NotificationTextDecoder(NotificationMessage notification, Context context) {

        this.context = context;
    }

    public String getStatusText(NotificationMessage.InitStatus status) {
        // status must be non-null; for example, INIT_COMPLETE looks up
        // obs_init_status_notification_5.
        int id = findResourceId("obs_init_status_notification_" + status.getCode(), R.string.class);
        return getString(id);
    }

    public String getInfoText(int infoSubtype) {
        if(infoSubtype != 0) {
            int id = findResourceId("obs_init_notification_info_" + infoSubtype, R.string.class);
            return getString(id);
        }
        return null;
    }

    public final String getString(int id) {
        // Negative ids, the -1 and -2 results of findResourceId, map to null instead of reaching
        // the context.
        return (id < 0) ? null : context.getString(id);
    }

    public String getErrorText(int errorSubtype) {
        if(errorSubtype != 0) {
            int id = findResourceId("obs_init_notification_error_" + errorSubtype, R.string.class);
            return getString(id);
        }
        return null;
    }

    public String getErrorHint(int errorSubtype) {
        if(errorSubtype != 0) {
            int id = findResourceId("obs_init_notification_hint_" + errorSubtype, R.string.class);
            return getString(id);
        }
        return null;
    }


    // Looks up a resource id by field name via reflection; -1 if missing, -2 if inaccessible
    public final int findResourceId(String variableName, Class<?> c) {
        try {
            Field idField = c.getDeclaredField(variableName);
            // R.string fields are static, so the object passed to getInt is ignored.
            return idField.getInt(idField);
        } catch (NoSuchFieldException e1) {
            Logger.getInstance().warn("NotificationTextDecoder", "String id for " + variableName + " is unavailable.");
        } catch (IllegalAccessException e2) {
            return -2;
        }
        return -1;
    }
}
