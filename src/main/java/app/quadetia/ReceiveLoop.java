package app.quadetia;

import ch.landerel.ccorebtlib.VehicleInfo;
import ch.landerel.ccorebtlib.message.DataPacket;
import ch.landerel.ccorebtlib.transfer.QuadeTiaBridge;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Pumps bytes from the modem input to the listener. Bytes read while more are still buffered are
 * grouped, and a DataPacket is sent each time the input has nothing more available.
 */
public class ReceiveLoop implements Runnable
    {
        public final QuadeTiaBridge bridge;
        public final VehicleInfo sender;

        public ReceiveLoop(QuadeTiaBridge bridge, VehicleInfo sender)
        {
            this.bridge = bridge;
            this.sender = sender;
        }

        @Override
        public void run()
        {
            try
            {
                // The buffer lives for the whole loop, so consecutive reads accumulate into one
                // packet until available() reports zero. The loop ends when deviceOut is cleared,
                // the input reaches end of stream, or a read throws.
                ByteArrayOutputStream bitBuffer = new ByteArrayOutputStream();
                DataOutputStream buffer = new DataOutputStream(bitBuffer);

                // thread will run for the entire connection duration
                while (bridge.deviceOut != null)
                {
                    // Read one byte from modem
                    int input = bridge.deviceIn.read();
                    if (input < 0)
                    {
                        break;
                    }

                    // write byte into buffer temporarily
                    buffer.write(input);

                    // if we're out of bytes, the buffer contains a full data piece
                    if (bridge.deviceIn.available() == 0)
                    {
                        // send data piece (byte array)
                        byte[] quadetiaPacket = bitBuffer.toByteArray();

                        // reset buffer
                        bitBuffer.reset();

                        // Let encapsulate the received QuadeTia data as DataPacket to handle varying Data Packets with headers.
                        // This way the receiver can handle it without having a assumption about the size and receives a proper CLib Message.
                        DataPacket message = new DataPacket(quadetiaPacket);
                        // The listener runs on this thread, so a slow handler delays reading the
                        // next bytes.
                        bridge.listener.onPacket(message, sender);
                    }

                }
            }
            catch (IOException ex)
            {
                // Any read or write failure ends the loop and closes the whole bridge.
                bridge.logger.logError("QuadeTiaBridge", "Modem to BLE failed: " + ex.getMessage());
                bridge.close();
            }
        }
    }
