// Stand-in for android-serialport-api's SerialPort (a device): opens the device node as a plain
// file, without setting the line speed, so writes reach whatever file or pty the path names.
package android.serialport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SerialPort {
    private final FileOutputStream mOutputStream;

    public SerialPort(File device, int baudRate) throws IOException {
        if (!device.exists()) {
            throw new IOException("No such device: " + device);
        }
        // Append mode: a regular file at this path keeps earlier writes.
        mOutputStream = new FileOutputStream(device, true);
    }

    public OutputStream getOutputStream() {
        return mOutputStream;
    }

    public void close() {
        try {
            mOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
