/*
 * When run, asks the bridge's session to create a file under the app's files directory, logs the
 * path and passes it to the bridge listener's onFileReceived. If file creation throws, the error
 * is logged and the listener is not called.
 */
package app.quadetia;

import android.util.Log;

import ch.landerel.ccorebtlib.transfer.QuadeTiaBridge;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Path;

public class ReadLoop implements Runnable
    {
        public final QuadeTiaBridge bridge;

        public ReadLoop(QuadeTiaBridge bridge)
        {
            this.bridge = bridge;
        }

        @Override
        public void run()
        {
            // receive the file
            try
            {
                // create output file
                Path path = bridge.session.createFile(bridge.context.getFilesDir().toPath());
                bridge.logger.logDebug("QuadeTiaBridge", "File path is: " + path);

                // Notify that the file is ready to received
                bridge.listener.onFileReceived(path);
            }
            catch (FileNotFoundException ex)
            {
                // FileNotFoundException is an IOException; both catches write the stack trace to
                // the Android log, not to the bridge logger.
                Log.e("QuadeTiaBridge", Log.getStackTraceString(ex));
            }
            catch (IOException ex)
            {
                Log.e("QuadeTiaBridge", Log.getStackTraceString(ex));
            }
        }
    }
