package rooms;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the real-time multiplayer rooms of the phone's games service, which can't be had
 * here: players on this machine meet in one room over loopback, on the port that -Dkitti.room.port
 * gives (47474 when unset).
 *
 * Whoever opens a room hosts it in its own program: it takes participants until the room is full,
 * then relays between them for as long as that program runs. When the room is full every
 * participant learns all participant ids in join order and its own; each message a participant
 * sends reaches all the others in order; one that leaves, or whose connection ends, is reported to
 * the others.
 */
public class Room {

    public interface Listener {
        void onRoomFull(List<String> participantIds, String myId);

        void onMessage(Object message);

        void onLeft(String participantId);
    }

    private static final byte JOIN = 'J', FULL = 'F', MESSAGE = 'M', LEFT = 'L';

    private final Socket socket;
    private final DataOutputStream out;
    private final Thread reader;
    private volatile boolean leaving;

    private Room(final Listener listener) throws IOException {
        socket = new Socket(InetAddress.getLoopbackAddress(), port());
        out = new DataOutputStream(socket.getOutputStream());
        write(out, JOIN, null);
        final DataInputStream in = new DataInputStream(socket.getInputStream());
        reader = daemon(new Runnable() {
            @Override
            public void run() {
                List<String> others = new ArrayList<String>();
                try {
                    while (true) {
                        byte type = in.readByte();
                        if (type == FULL) {
                            List<String> ids = Arrays.asList(in.readUTF().split(","));
                            String myId = in.readUTF();
                            others.addAll(ids);
                            others.remove(myId);
                            listener.onRoomFull(ids, myId);
                        } else if (type == LEFT) {
                            String id = in.readUTF();
                            others.remove(id);
                            listener.onLeft(id);
                        } else {
                            listener.onMessage(new ObjectInputStream(new ByteArrayInputStream(read(in))).readObject());
                        }
                    }
                } catch (Exception e) {
                    // The host's program ended, so none of the others can be reached any more.
                    if (!leaving) {
                        for (String id : others) listener.onLeft(id);
                    }
                }
            }
        });
    }

    public static int port() {
        return Integer.getInteger("kitti.room.port", 47474);
    }

    /**
     * True while a room on this machine waits for players.
     */
    public static boolean hasWaitingRoom() {
        try {
            new Socket(InetAddress.getLoopbackAddress(), port()).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Joins the room that waits; fails when none does.
     */
    public static Room join(Listener listener) throws IOException {
        return new Room(listener);
    }

    /**
     * Opens a room for this many players and joins it.
     */
    public static Room open(int players, Listener listener) throws IOException {
        new Host(players);
        return new Room(listener);
    }

    /**
     * Joins the room that waits, else opens one for two.
     */
    public static Room quickGame(Listener listener) throws IOException {
        if (hasWaitingRoom()) {
            try {
                return join(listener);
            } catch (IOException filledMeanwhile) {
                // open one instead
            }
        }
        return open(2, listener);
    }

    public void send(Serializable message) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream objects = new ObjectOutputStream(bytes);
        objects.writeObject(message);
        objects.close();
        write(out, MESSAGE, bytes.toByteArray());
    }

    /**
     * Returns once the host has freed this seat, so one who joins next finds it free.
     */
    public void leave() {
        leaving = true;
        try {
            socket.shutdownOutput();
            reader.join(1000);
        } catch (Exception hostGone) {
        }
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * One frame: its type, then its texts, then its data with the data's length first. A
     * participant that can't be written to is reported by the reader of its connection.
     */
    private static void write(DataOutputStream out, byte type, byte[] data, String... texts) {
        synchronized (out) {
            try {
                out.writeByte(type);
                for (String text : texts) out.writeUTF(text);
                if (data != null) {
                    out.writeInt(data.length);
                    out.write(data);
                }
                out.flush();
            } catch (IOException gone) {
                // reported where it is read
            }
        }
    }

    private static byte[] read(DataInputStream in) throws IOException {
        byte[] data = new byte[in.readInt()];
        in.readFully(data);
        return data;
    }

    private static Thread daemon(Runnable runnable) {
        Thread thread = new Thread(runnable, "room");
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    /**
     * Takes participants until the room is full, then relays what each one sends to the others.
     */
    private static class Host {
        private final List<String> ids = new ArrayList<String>();
        private final List<DataOutputStream> outs = new ArrayList<DataOutputStream>();

        Host(final int players) throws IOException {
            final ServerSocket server = new ServerSocket(port(), 50, InetAddress.getLoopbackAddress());
            daemon(new Runnable() {
                @Override
                public void run() {
                    int joined = 0;
                    try {
                        while (waiting(players)) {
                            Socket socket = server.accept();
                            DataInputStream in = new DataInputStream(socket.getInputStream());
                            // hasWaitingRoom only looks: it closes without joining
                            if (in.read() == JOIN) {
                                joined++;
                                relay("P" + joined, in, new DataOutputStream(socket.getOutputStream()));
                            } else {
                                socket.close();
                            }
                        }
                        server.close();
                        full();
                    } catch (IOException ignored) {
                    }
                }
            });
        }

        private synchronized boolean waiting(int players) {
            return ids.size() < players;
        }

        private synchronized void full() {
            String all = String.join(",", ids);
            for (int i = 0; i < ids.size(); i++) {
                write(outs.get(i), FULL, null, all, ids.get(i));
            }
        }

        private synchronized void relay(final String id, final DataInputStream in, final DataOutputStream out) {
            ids.add(id);
            outs.add(out);
            daemon(new Runnable() {
                @Override
                public void run() {
                    try {
                        while (in.readByte() == MESSAGE) {
                            byte[] data = read(in);
                            for (DataOutputStream other : others(out)) write(other, MESSAGE, data);
                        }
                    } catch (IOException left) {
                        // reported below
                    }
                    synchronized (Host.this) {
                        ids.remove(id);
                        outs.remove(out);
                    }
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                    for (DataOutputStream other : others(out)) write(other, LEFT, null, id);
                }
            });
        }

        private synchronized List<DataOutputStream> others(DataOutputStream out) {
            List<DataOutputStream> others = new ArrayList<DataOutputStream>(outs);
            others.remove(out);
            return others;
        }
    }
}
