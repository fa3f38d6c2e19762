/*
 * Carries a ServiceJob in its public payload field and adds no methods.
 */
package app.connect.events;

import ch.landerel.ccorebtlib.CAppLib;
import ch.landerel.ccorebtlib.ServiceJob;

public class LibraryCallback  implements CAppLib.ServiceJobSendingListener{
    public ServiceJob payload;
}
