/**
 * Stand-in for a LAN receipt printer (ESC/POS over raw TCP, as on port 9100), the device
 * WifiPrintDriver talks to. Listens on 127.0.0.1 only, takes any number of connections (each read
 * to EOF is one job, connect-only probes send nothing and make no job), answers nothing, keeps every
 * job's bytes and decodes them: GS v 0 raster blocks are stacked into one page image until a cut
 * (GS V, ESC i, ESC m) or the end of the job; feeds (LF, ESC d, ESC J) between blocks become white
 * rows, feeds before the first and after the last block of a page are left out. Printable bytes go
 * to text(); unknown commands, stray control bytes, raster blocks without rows and commands cut
 * short by the end of the job go to errors(). new PrinterStub().add(bytes) decodes without a socket.
 */
package stubs.printer;

import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Collects raw print jobs, either from a loopback socket served by one daemon thread or from
 * add(), and walks each job's bytes once into text, page images and errors. add(), awaitJobs() and
 * the readers all synchronise on the instance, and awaitJobs() wakes on the notifyAll() in add().
 * Pages hold only GS v 0 raster blocks, unlike a real ESC/POS printer, which also prints text,
 * barcodes and other images.
 */
public class PrinterStub implements AutoCloseable {
    private static final IndexColorModel BW = new IndexColorModel(1, 2, new byte[]{-1, 0}, new byte[]{-1, 0}, new byte[]{-1, 0});
    private final List<byte[]> jobs = new ArrayList<>();
    private final List<BufferedImage> images = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();
    private final StringBuilder text = new StringBuilder();
    private int connections;
    private ServerSocket server;

    /** Listens on 127.0.0.1:port (0 = any free port) until close(); connections are served one after another. */
    public PrinterStub start(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket s = server.accept(); InputStream in = s.getInputStream()) {
                    byte[] job = in.readAllBytes();
                    synchronized (PrinterStub.this) {
                        connections++;
                    }
                    if (job.length > 0) add(job);
                } catch (IOException e) {
                    if (!server.isClosed()) synchronized (PrinterStub.this) {
                        errors.add("connection: " + e);
                    }
                }
            }
        }, "printer-stub");
        t.setDaemon(true);
        t.start();
        return this;
    }

    public int port() {
        return server.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        if (server != null) server.close();
    }

    /** Stores one job and decodes it, as if it had arrived on a connection. */
    public synchronized PrinterStub add(byte[] job) {
        jobs.add(job);
        decode(job, "job " + jobs.size() + " @");
        notifyAll();
        return this;
    }

    /** Waits until at least n jobs have arrived; false on timeout. */
    public synchronized boolean awaitJobs(int n, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        for (long left = millis; jobs.size() < n; left = end - System.currentTimeMillis()) {
            if (left <= 0) return false;
            wait(left);
        }
        return true;
    }

    public synchronized List<byte[]> jobs() {
        return new ArrayList<>(jobs);
    }

    /** Closed connections, including those that sent nothing. */
    public synchronized int connections() {
        return connections;
    }

    /** Every page printed so far, in order; a page is 8 dots per raster byte wide (576 for K80, 384 for K58). */
    public synchronized List<BufferedImage> images() {
        return new ArrayList<>(images);
    }

    public synchronized BufferedImage lastImage() {
        return images.isEmpty() ? null : images.get(images.size() - 1);
    }

    public synchronized String text() {
        return text.toString();
    }

    public synchronized List<String> errors() {
        return new ArrayList<>(errors);
    }

    public void writePng(File file) throws IOException {
        ImageIO.write(lastImage(), "png", file);
    }

    private static int u(byte[] b, int i) {
        return i < b.length ? b[i] & 0xff : 0;
    }

    /** Index of the group that holds c, which is the number of argument bytes after it; -1 if none. */
    private static int argc(int c, String... groups) {
        for (int i = 0; i < groups.length; i++) if (groups[i].indexOf(c) >= 0) return i;
        return -1;
    }

    private void decode(byte[] b, String at) {
        List<int[]> bands = new ArrayList<>(); // {offset, bytes per row, rows, x scale, y scale, white rows before}
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int i = 0, spacing = 30, feed = 0;
        while (i < b.length) {
            int start = i, c = u(b, i++), a = u(b, i), k;
            boolean cut = false;
            if (c == 0x0A) {
                // Bytes are read as UTF-8 here, while an ESC/POS printer maps them through its
                // selected character code table (ESC t), which this stub skips.
                text.append(line.toString(StandardCharsets.UTF_8)).append('\n');
                line.reset();
                feed += spacing;
            } else if (c == 0x00 || c == 0x0D) {
                continue;
            } else if (c >= 0x20 || c == 0x09) {
                line.write(c);
            } else if (c == 0x1B && (k = argc(a, "@2im", " !-3EGMRtVa{dJ", "$\\", "p")) >= 0) {
                int n = u(b, i + k);
                i += 1 + k;
                if (a == '@' || a == '2') spacing = 30;
                else if (a == '3') spacing = n;
                else if (a == 'd') feed += n * spacing;
                else if (a == 'J') feed += n;
                else cut = a == 'i' || a == 'm';
            } else if (c == 0x1B && a == '*') {
                // ESC * bit images are only skipped and never drawn, though a real printer prints
                // them.
                i += 4 + (u(b, i + 2) + 256 * u(b, i + 3)) * (u(b, i + 1) < 2 ? 1 : 3);
            } else if (c == 0x1D && a == 'v' && u(b, i + 1) == '0') {
                int m = u(b, i + 2), x = u(b, i + 3) + 256 * u(b, i + 4), y = u(b, i + 5) + 256 * u(b, i + 6);
                if (x == 0 || y == 0) errors.add(at + start + ": raster block of " + x + " x " + y);
                else if (i + 7 + x * y <= b.length) {
                    bands.add(new int[]{i + 7, x, y, (m & 1) + 1, (m >> 1 & 1) + 1, bands.isEmpty() ? 0 : feed});
                    feed = 0;
                }
                i += 7 + x * y;
            } else if (c == 0x1D && a == 'V') {
                int m = u(b, i + 1);
                i += m == 65 || m == 66 || m >= 97 ? 3 : 2;
                cut = true;
            } else if (c == 0x1D && a == 'k') {
                int m = u(b, i + 1);
                if (m > 6) i += 3 + u(b, i + 2);
                else for (i += 2; i < b.length && b[i++] != 0; ) ;
            } else if (c == 0x1D && a == '(') {
                i += 4 + u(b, i + 2) + 256 * u(b, i + 3);
            } else if (c == 0x1D && a == '*') {
                i += 3 + u(b, i + 1) * u(b, i + 2) * 8;
            } else if (c == 0x1D && (k = argc(a, "", "!BHhwfa/", "LWx")) >= 0) {
                i += 1 + k;
            } else if (c == 0x1C && a == 'q') {
                int n = u(b, i + 1);
                for (i += 2; n-- > 0 && i < b.length; ) i += 4 + (u(b, i) + 256 * u(b, i + 1)) * (u(b, i + 2) + 256 * u(b, i + 3)) * 8;
            } else if (c == 0x1C && (k = argc(a, "&.", "!-CW", "p")) >= 0) {
                i += 1 + k;
            } else if (c == 0x1F && (k = argc(a, "", "j", "b", "", "i", "%")) >= 0) {
                i += 1 + k;
            } else {
                // DLE EOT status requests also land here: a real printer answers them with a
                // status byte, while this stub logs an error and sends nothing back.
                errors.add(at + start + String.format(": unknown byte %02X %02X", c, a));
            }
            if (i > b.length) errors.add(at + start + String.format(": command %02X %02X cut short by the end of the job", c, a));
            if (cut) {
                page(b, bands);
                feed = 0;
            }
        }
        if (line.size() > 0) text.append(line.toString(StandardCharsets.UTF_8));
        page(b, bands);
    }

    private void page(byte[] b, List<int[]> bands) {
        if (bands.isEmpty()) return;
        int w = 0, h = 0;
        for (int[] t : bands) {
            w = Math.max(w, t[1] * 8 * t[3]);
            h += t[5] + t[2] * t[4];
        }
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_BYTE_BINARY, BW);
        int top = 0;
        for (int[] t : bands) {
            top += t[5];
            for (int r = 0; r < t[2] * t[4]; r++) {
                for (int d = 0; d < t[1] * 8 * t[3]; d++) {
                    int dot = d / t[3];
                    img.getRaster().setSample(d, top + r, 0, b[t[0] + r / t[4] * t[1] + dot / 8] >> (7 - dot % 8) & 1);
                }
            }
            top += t[2] * t[4];
        }
        images.add(img);
        bands.clear();
    }

    /** Usage: PrinterStub [port, default 9100] [folder, default .]; writes each job's pages as jobN-M.png. */
    public static void main(String[] args) throws Exception {
        PrinterStub printer = new PrinterStub().start(args.length > 0 ? Integer.parseInt(args[0]) : 9100);
        File dir = new File(args.length > 1 ? args[1] : ".");
        dir.mkdirs();
        System.out.println("Printer stand-in listening on 127.0.0.1:" + printer.port());
        for (int n = 1; ; n++) {
            while (!printer.awaitJobs(n, 60_000)) ;
            PrinterStub job = new PrinterStub().add(printer.jobs().get(n - 1));
            List<BufferedImage> pages = job.images();
            for (int p = 0; p < pages.size(); p++) ImageIO.write(pages.get(p), "png", new File(dir, "job" + n + "-" + (p + 1) + ".png"));
            System.out.println("job " + n + ": " + job.jobs().get(0).length + " bytes, " + pages.size() + " page(s)"
                    + (job.text().isEmpty() ? "" : ", text: " + job.text().trim()) + (job.errors().isEmpty() ? "" : ", errors: " + job.errors()));
        }
    }
}
