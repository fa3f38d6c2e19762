/*
 * Connects the message layer to a QuadeTia session. A transfer status triggers start, which builds
 * two connected pipe pairs, creates a session that reads protocolIn and writes deviceOut, and
 * launches a receive-loop thread and a read-loop thread. Incoming data packets go to a
 * PacketHandler, and progress values are forwarded unchanged to the SessionListener. The close
 * method interrupts the receive thread and closes all four pipe ends.
 */
package ch.landerel.ccorebtlib.transfer;

import app.quadetia.PacketHandler;
import app.quadetia.ReadLoop;
import app.quadetia.ReceiveLoop;

import android.content.Context;
import android.os.Build;

import ch.landerel.ccorebtlib.VehicleInfo;
import ch.landerel.ccorebtlib.message.DataPacket;
import ch.landerel.ccorebtlib.message.MessageHandler;
import ch.landerel.ccorebtlib.message.TransferStatus;
import ch.landerel.ccorebtlib.quadetia.progress.ProgressListener;
import ch.landerel.ccorebtlib.util.Logger;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.file.Path;

/**
 * Connects the message layer to a QuadeTia session through two pipe pairs, and reports session
 * events to a SessionListener.
 */
public class QuadeTiaBridge implements ProgressListener, MessageHandler.DataTransferListener {

    public Logger logger = Logger.getInstance();
    public SessionListener listener;
    public Context context;

    public QuadeTiaSession session;

    /**
     * Writes to protocolOut become readable from protocolIn, and writes to deviceOut become
     * readable from deviceIn, once start connects them.
     */
    public PipedOutputStream protocolOut;
    public PipedOutputStream deviceOut;
    public PipedInputStream protocolIn;
    public PipedInputStream deviceIn;

    public Thread receiveThread;

    public Thread readThread;

    @Override
    public void onProgress(double progress) {
        listener.onProgress(progress);
    }

    @Override
    public void onDataPacket(DataPacket dataPacket) {
        logger.debug("QuadeTiaBridge", "Received data packet: " + dataPacket.getData().length + " Bytes");

        Thread handlePacket = new Thread(new PacketHandler(this, dataPacket));
        // Calling run rather than start executes the PacketHandler on the calling thread, so
        // onDataPacket returns only after the packet has been handled.
        handlePacket.run();
    }

    @Override
    public void onTransferStatus(TransferStatus transferStatus) {
        logger.info("QuadeTiaBridge", "Received data transfer confirmation: Status " + transferStatus.getStatus() + ", files: " + transferStatus.getFiles());


        // A session starts only on API level 26 or higher; on older devices the status is only
        // logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            transferStatus.getFiles();

            start(transferStatus.getVehicleInfo());
        }
    }

    public interface SessionListener {

        /**
         * Called on start of the session.
         */
        void onSessionStart();

        void onFileReceived(Path tempPath);

        void onProgress(double progress);

        void onPacket(DataPacket dataPacket, VehicleInfo from);
    }

    public QuadeTiaBridge(SessionListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    public void close() {
        // Each resource is null-checked because close may run before start has created it; a
        // failure closing one stream is printed and does not prevent closing the rest.
        if (receiveThread != null) {
            receiveThread.interrupt();
            receiveThread = null;
        }

        if (protocolOut != null) {
            try {
                protocolOut.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (deviceIn != null) {
            try {
                deviceIn.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (deviceOut != null) {
            try {
                deviceOut.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (protocolIn != null) {
            try {
                protocolIn.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public final void start(VehicleInfo vehicleInfo) {
        // The listener is notified before the pipes and threads exist.
        listener.onSessionStart();

        protocolOut = new PipedOutputStream();
        deviceOut = new PipedOutputStream();

        protocolIn = new PipedInputStream();
        deviceIn = new PipedInputStream();

        try {
            // A connection failure is only printed; start still goes on to build the session and
            // threads.
            protocolOut.connect(protocolIn);
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            deviceIn.connect(deviceOut);
        } catch (IOException e) {
            e.printStackTrace();
        }

        session = new QuadeTiaSession(protocolIn, deviceOut, this);

        // Any receive thread from an earlier start is signalled to stop before its reference is
        // replaced.
        if (receiveThread != null) {
            receiveThread.interrupt();
            receiveThread = null;
        }

        receiveThread = new Thread(new ReceiveLoop(this, vehicleInfo));
        readThread = new Thread(new ReadLoop(this));

        // Both threads are created before either starts, so each loop begins with the session and
        // pipes already in place.
        receiveThread.start();
        readThread.start();
    }
}
