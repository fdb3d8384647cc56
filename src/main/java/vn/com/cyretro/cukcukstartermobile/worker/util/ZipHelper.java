/*
 * Packs either a whole folder tree or a given list of files into one zip archive, and extracts a
 * zip archive into a directory, reporting the outcome through IZip or IUnZip. The folder variant
 * starts a new thread and records the source folder. It collects relative entry names through
 * getAllFileInFolder and generateZipEntry, streams each file into the archive, then clears the
 * collected list. A zip counts as successful only when the archive exists with nonzero length
 * afterwards. Extraction runs on its own thread without the class lock. Each callback runs on
 * whichever thread did the work.
 */
package vn.com.cyretro.cukcukstartermobile.worker.util;

import android.content.Context;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Zips and unzips files, reporting results through callbacks. Both the file list and the source
 * folder are static, so instances share them and zips run one at a time under the class lock.
 */
public class ZipHelper {
    private Context mContext;
    private static String SOURCE_ZIP_FOLDER;
    /**
     * Size in bytes of each read and write chunk. Extraction also uses it as the size of its
     * buffered streams.
     */
    private int BUFFER_SIZE = 5500;

    public interface IZip {
        /**
         * The file is passed only on success; every failure path passes null.
         */
        void onZipResult(boolean result, File file);
    }

    public interface IUnZip {
        void onUnZipResult(boolean result);
    }

    public ZipHelper(Context context) {
        mContext = context;
    }

    /**
     * zip thư mục
     *
     * @param inputSourceZipFolder thu mục gốc
     * @param outputZipFileName    ten file sau khi nén
     * @param zip                  callBack
     */
    public void zipFile(String inputSourceZipFolder, String outputZipFileName, IZip zip) {
        try {
            // The callback fires on this worker thread, not the caller's thread. The outer catch
            // covers only creating and starting the thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    synchronized (ZipHelper.class) {
                    // This must be set before the folder walk, because generateZipEntry strips
                    // this prefix from each collected path.
                    SOURCE_ZIP_FOLDER = inputSourceZipFolder;
                    byte[] buffer = new byte[BUFFER_SIZE];
                    // The archive is written inside the folder being zipped; for folder /data/logs
                    // and name logs.zip, the output is /data/logs/logs.zip. The output path is
                    // therefore passed to the walk so the archive is not packed into itself.
                    String outPutZip = inputSourceZipFolder + File.separator + outputZipFileName;
                    System.out.println("Output to Zip : " + outPutZip);
                    List<String> files = getAllFileInFolder(new File(inputSourceZipFolder), outPutZip);
                    // A folder with no collectable files reports false, and no archive file is
                    // created.
                    if (files.size() > 0) {
                        try {
                            FileOutputStream fos = new FileOutputStream(outPutZip);
                            ZipOutputStream zos = new ZipOutputStream(fos);
                            for (String file : files) {
                                System.out.println("File Added : " + file);
                                // Entry names are relative paths such as sub/a.txt, so the
                                // subfolder structure is kept inside the archive.
                                ZipEntry ze = new ZipEntry(file);
                                zos.putNextEntry(ze);

                                // The absolute path is rebuilt from the source folder plus the
                                // relative entry name.
                                FileInputStream in =
                                        new FileInputStream(inputSourceZipFolder + File.separator + file);

                                int len;
                                while ((len = in.read(buffer)) > 0) {
                                    zos.write(buffer, 0, len);
                                }
                                in.close();
                            }
                            // putNextEntry closes the previous entry, so only the last one needs
                            // an explicit close. close() then writes the archive's central
                            // directory.
                            zos.closeEntry();
                            //remember close it
                            zos.close();
                            File zipFile = new File(outPutZip);
                            if (zipFile.exists() && zipFile.length() > 0) {
                                zip.onZipResult(true, zipFile);
                            } else {
                                zip.onZipResult(false, null);
                            }

                        } catch (FileNotFoundException ex) {
                            zip.onZipResult(false, null);
                        } catch (IOException ex) {
                            zip.onZipResult(false, null);
                        }
                    } else {
                        zip.onZipResult(false, null);
                    }
                    // This runs after the callback and still inside the lock, so the next zip
                    // starts with an empty list.
                    allFileNeedZipsList.clear();
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs synchronously on the caller's thread, so the callback fires before this method returns.
     * Here inputSourceZipFolder only decides where the archive is written. A null list throws, is
     * caught by the outer catch, and no callback fires.
     */
    public void zipFile(List<File> files, String inputSourceZipFolder, String outputZipFileName, IZip zip) {
        try {
            synchronized (ZipHelper.class) {
            byte[] buffer = new byte[BUFFER_SIZE];
            String outPutZip = inputSourceZipFolder + File.separator + outputZipFileName;
            System.out.println("Output to Zip : " + outPutZip);
            if (files.size() > 0) {
                try {
                    FileOutputStream fos = new FileOutputStream(outPutZip);
                    ZipOutputStream zos = new ZipOutputStream(fos);
                    for (File file : files) {
                        System.out.println("File Added : " + file);
                        // Only the bare file name is used, so folders are flattened. Two files
                        // with the same name cause a duplicate-entry ZipException, an IOException,
                        // which reports false.
                        ZipEntry ze = new ZipEntry(file.getName());
                        zos.putNextEntry(ze);

                        FileInputStream in =
                                new FileInputStream(file);

                        int len;
                        while ((len = in.read(buffer)) > 0) {
                            zos.write(buffer, 0, len);
                        }
                        in.close();
                    }
                    zos.closeEntry();
                    //remember close it
                    zos.close();
                    File zipFile = new File(outPutZip);
                    if (zipFile.exists() && zipFile.length() > 0) {
                        zip.onZipResult(true, zipFile);
                    } else {
                        zip.onZipResult(false, null);
                    }

                } catch (FileNotFoundException ex) {
                    zip.onZipResult(false, null);
                } catch (IOException ex) {
                    zip.onZipResult(false, null);
                }
            } else {
                zip.onZipResult(false, null);
            }
            allFileNeedZipsList.clear();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void unzipFile(final String inputZippedFile, final String extractLocation, final IUnZip unZip) {
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    byte[] buffer = new byte[BUFFER_SIZE];
                    try {
                        // The directory path is normalized to end with a slash.
                        String outputDirectory = extractLocation.endsWith("/") ? extractLocation : extractLocation + "/";
                        File outputDir = new File(outputDirectory);

                        if (!outputDir.isDirectory()) {
                            // The result of mkdirs is not checked. If the directory cannot be
                            // created, writing the first file fails and the result is reported as
                            // false.
                            outputDir.mkdirs();
                        }
                        // The trailing separator makes the prefix test exact. Without it, /out
                        // would also match /out2/x.
                        String canonicalOutputDir = outputDir.getCanonicalPath() + File.separator;

                        ZipInputStream zis = new ZipInputStream(
                                new BufferedInputStream(
                                        new FileInputStream(inputZippedFile), BUFFER_SIZE));
                        try {
                            ZipEntry ze = null;
                            while ((ze = zis.getNextEntry()) != null) {
                                // The directory already ends in a slash, so this path contains a
                                // double separator; getCanonicalPath collapses it before the
                                // check.
                                String filePath = outputDirectory + File.separator + ze.getName();
                                File file = new File(filePath);
                                // reject entries that resolve outside the output directory
                                if (!file.getCanonicalPath().startsWith(canonicalOutputDir)) {
                                    // An entry such as ../x resolves above the target and ends the
                                    // loop, reporting false. Files extracted before that entry
                                    // stay on disk.
                                    throw new IOException("Zip entry outside of target directory: " + ze.getName());
                                }
                                if (ze.isDirectory()) {
                                    if (!file.isDirectory()) file.mkdirs();
                                } else {
                                    File parentFile = file.getParentFile();
                                    if (parentFile != null && !parentFile.isDirectory()) {
                                        parentFile.mkdirs();
                                    }
                                    // false opens the file in overwrite mode, so an existing file
                                    // with the same path is replaced, not appended to.
                                    FileOutputStream fout = new FileOutputStream(file, false);
                                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fout, BUFFER_SIZE);
                                    try {
                                        // read returns -1 at the end of the current entry, not the
                                        // end of the archive.
                                        for (int c = zis.read(buffer, 0, BUFFER_SIZE);
                                             c != -1; c = zis.read(buffer, 0, BUFFER_SIZE)) {
                                            bufferedOutputStream.write(buffer, 0, c);
                                        }
                                        zis.closeEntry();
                                    } finally {
                                        bufferedOutputStream.flush();
                                        bufferedOutputStream.close();
                                    }
                                }
                            }
                            // Success is reported only after every entry has been processed
                            // without an exception.
                            unZip.onUnZipResult(true);
                        } finally {
                            zis.close();
                        }
                    } catch (Exception e) {
                        unZip.onUnZipResult(false);
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shared accumulator filled by the recursive walk. It is returned by reference and keeps its
     * contents until a zip clears it.
     */
    private static List<String> allFileNeedZipsList = new ArrayList<String>();

    /***
     * get all file in folder
     * @param dir thu muc goc
     * @param excludeFilePath file ben trong bi loai trừ trong khi nén
     */
    private static List<String> getAllFileInFolder(File dir, String excludeFilePath) {

        try {
            // Each recursive call catches its own exceptions, so a failure on one path skips only
            // that path and the walk continues with its siblings.
            if (dir.isFile()) {
                String fileName = dir.getAbsoluteFile().toString();
                // For /d/a.TXT this gives .txt. A name with no dot makes lastIndexOf return -1,
                // substring throws, and that file is left out.
                String fileExt = fileName.substring(fileName.lastIndexOf("."), fileName.length()).toLowerCase();
                // Only a .zip file whose path contains the output path is excluded, for example
                // /data/logs/logs.zip itself. Other zip files in the tree are still collected.
                if (!(dir.getAbsolutePath().contains(excludeFilePath) && fileExt.equalsIgnoreCase(".zip"))) {
                    allFileNeedZipsList.add(generateZipEntry(fileName));
                }
                Log.d("ZipHelper", fileExt);
            }
            if (dir.isDirectory()) {
                // list returns null when the directory cannot be read, and that folder is then
                // skipped.
                String[] children = dir.list();
                if (children != null) {
                    for (String child : children) {
                        getAllFileInFolder(new File(dir, child), excludeFilePath);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return allFileNeedZipsList;
    }

    private static String generateZipEntry(String file) {
        // The source prefix and one separator are removed: with source /data/logs, the path
        // /data/logs/sub/a.txt becomes sub/a.txt. Each collected path must start with
        // SOURCE_ZIP_FOLDER.
        return file.substring(SOURCE_ZIP_FOLDER.length() + 1, file.length());
    }
}
