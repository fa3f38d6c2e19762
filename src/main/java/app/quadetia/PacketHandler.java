/*
 * When run, writes one DataPacket's bytes to the bridge's protocolOut, so a packet can be sent on
 * its own thread or executor. An IOException is printed and that packet is not retried.
 */
package app.quadetia;

import ch.landerel.ccorebtlib.message.DataPacket;
import ch.landerel.ccorebtlib.transfer.QuadeTiaBridge;

import java.io.IOException;

public class PacketHandler implements Runnable
    {
        public final QuadeTiaBridge bridge;
        public final DataPacket packet;

        public PacketHandler(QuadeTiaBridge bridge, DataPacket packet)
        {
            this.bridge = bridge;
            this.packet = packet;
        }

        @Override
        public void run()
        {
            try
            {
                bridge.protocolOut.write(packet.toBytes());
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }
