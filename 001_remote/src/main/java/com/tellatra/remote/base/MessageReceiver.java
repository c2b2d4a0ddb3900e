package com.tellatra.remote.base;

import com.tellatra.remote.common.handlers.MessageHandler;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.util.Hashtable;

import javax.swing.SwingUtilities;

/**
 * Class to receive Datagram packets from devices in the network
 * and dispatch them to the appropriate handler class
 */

public class MessageReceiver {

    /**
     * DatagramPacket truncates datagrams longer than this.
     */
    private final int BUFFER_SIZE = 2048;

    private Remote remote;
    private int inPort;
    private ConnectionManager connectionManager;

    private Hashtable<Integer,MessageHandler> messageTable;

    /**
     * Constructor for class
     * @param remote reference to the remote class - base class for the application
     * @param inPort the port to listen for datagram packets on
     * @param connectionManager reference to connection manager class
     */
    public MessageReceiver(Remote remote, int inPort, ConnectionManager connectionManager) {
        this.remote = remote;
        this.inPort = inPort;
        this.connectionManager = connectionManager;

        // create message table
        // each entry is an Integer(Desk Command Code) and a Class implementing the MessageHandler interface
        // table will be populated with classes that handle add packets of the particular command id

        messageTable = new Hashtable<Integer,MessageHandler>();
        // Registering code 7 lets heartbeats pass the containsKey test. They are handled
        // internally, so this no-op is never called and cannot be replaced.
        messageTable.put(7,new MessageHandler() {public void receive(RxMessage message){}});
    }

    /**
     * Adds a class to the message table so that it receive
     * and handle messages with a particular Desk Command Code
     * @param cmdCode Desk Command Code
     * @param receiver Class implementing the MessageHandler interface that will handle messages with the above cmdCode
     */
    public void addMessageReceiver(Integer cmdCode, MessageHandler receiver) {
        // The first handler registered for a code wins, and later ones are ignored.
        if (!messageTable.containsKey(cmdCode)) {
            messageTable.put(cmdCode, receiver);
        }
    }

    /**
     * This is the infinite loop that listens for messages in a datagram port
     *
     * @return the error message if the socket could not be opened
     */
    public String listen()  {

        byte buffer[] = new byte[BUFFER_SIZE];

        boolean firstTime = true;

        DatagramSocket recSocket;
        try {
            recSocket = new DatagramSocket(inPort);
            // Requests a 1 MB receive buffer. The system may grant less, hence the printout.
            recSocket.setReceiveBufferSize(1024*1024);
            System.out.println("recSocket.getReceiveBufferSize()="+recSocket.getReceiveBufferSize());
        } catch (Exception e) {
            e.printStackTrace();
            return e.getMessage();
        }

        DatagramPacket recPacket = new DatagramPacket(buffer,BUFFER_SIZE);

        while (true) {

            if (firstTime) {
                // Connections start only after the socket is bound, so replies to the first find
                // are received.
                connectionManager.manageConnections();
                firstTime = false;
            }

            try {
                recSocket.receive(recPacket);
            } catch (IOException e) {
                e.printStackTrace();
                continue;
            }

            int length = recPacket.getLength();

            // Datagrams under 16 bytes are dropped before parsing.
            if (length < 16) continue;

            final RxMessage rxMessage = new RxMessage(buffer,length,recPacket.getAddress());

            if (rxMessage.getDestCode()!=2) continue;

            // Code 6 is accepted only for this remote's serial and from any desk, which lets
            // unselected desks join the list. Other codes need a selected desk, a remote serial of
            // 0 or ours, and a registered handler.
            if (rxMessage.getCmdCode() == 6) {       // reply
                if (rxMessage.getRemoteSerial() == remote.getMySerial()) {
                    System.out.println("RX1: cmd="+rxMessage.getCmdCode()+" from dser="+rxMessage.getDeskSerial()+" ("+rxMessage.getAddress().getHostAddress()+") for rser="+rxMessage.getRemoteSerial());
                    connectionManager.receiveSetDeskAddressPacket(rxMessage);
                }
            } else if (connectionManager.selectedSerial(rxMessage.getDeskSerial()) && (rxMessage.getRemoteSerial()==0 || rxMessage.getRemoteSerial()==remote.getMySerial()) && messageTable.containsKey(new Integer(rxMessage.getCmdCode()))) {

                System.out.println("RX2: cmd="+rxMessage.getCmdCode()+" from dser="+rxMessage.getDeskSerial()+" ("+rxMessage.getAddress().getHostAddress()+") for rser="+rxMessage.getRemoteSerial());

                // call the message handler class for the specific cmdcode

                try {
                    // Handlers and heartbeats run on the Swing thread, where the table model and
                    // UI are updated.
                    javax.swing.SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            if (rxMessage.getCmdCode() == 7) {
                                // handle heartbeats internally
                                connectionManager.receiveHeartbeatPacket(rxMessage);
                            } else {
                                MessageHandler messageHandler = messageTable.get(new Integer(rxMessage.getCmdCode()));
                                messageHandler.receive(rxMessage);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }


}
