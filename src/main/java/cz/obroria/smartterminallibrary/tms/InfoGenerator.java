/*
 * Writes a device and key status report to the file INFO21 in the app's files directory, then
 * returns a stream for reading it back. The report starts with terminal id, call type and vendor
 * lines. Bracketed sections follow for keys, hardware, software and the MPCA app, with each line
 * in NAME:=value or NAME:key=value form. The other static helpers measure internal and external
 * storage and format byte counts.
 */
package cz.obroria.smartterminallibrary.tms;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;

import org.apache.commons.io.FileUtils;

public class InfoGenerator {

    private static final String TAG = InfoGenerator.class.getName();
    private static final String ERROR = "Error";

    //TODO check spravnosti formatu vystupu predevsim pro CLN:1,2
    public static InputStream open(Activity activity, InfoGeneratorContext context, InfoCallType type) throws IOException {

        // Any earlier report is deleted first, so each call writes the file from scratch; the
        // caller must close the returned stream.
        File info21 = new File(activity.getApplicationContext().getFilesDir(), "INFO21");
        if (info21.exists()) {
            info21.delete();
        }
        info21.getParentFile().mkdirs();
        info21.createNewFile();

        try (PrintWriter out = new PrintWriter(new FileOutputStream(info21))) {
            writeln(out, "TERMID:=" + context.getTmsTerminialId());
            writeln(out, "CALLTYPE:=" + type.getValue());
            writeln(out, "VENDOR:=" + context.getTmsVendor());

            writeln(out, "[KEYS]");
            writeln(out, "TTK:=" + TtkInfoFactory.Info21Kvc(context.getTmsKeysTtk()));
            // The [INJ] section appears only when both component check values are present; the KVC
            // line is added only when its hex value is set.
            if (context.getTmsKeysTtk().getCln1() != null && context.getTmsKeysTtk().getCln2() != null) {
                writeln(out, "[INJ]");
                if (context.getTmsKeysTtk().getKvcHex() != null) {
                    writeln(out, "KVC:=" + context.getTmsKeysTtk().getKvcHex());
                }
                if (context.getTmsKeysTtk().getCln1() != null) {
                    writeln(out, "CLN:1=" + context.getTmsKeysTtk().getCln1());
                    writeln(out, "NUM:1=" + context.getTmsKeysTtk().getComponent1());
                }
                if (context.getTmsKeysTtk().getCln2() != null) {
                    writeln(out, "CLN:2=" + context.getTmsKeysTtk().getCln2());
                    writeln(out, "NUM:2=" + context.getTmsKeysTtk().getComponent2());
                }
            }

            // Total RAM is written as a raw byte count, while storage sizes go through formatSize.
            ActivityManager actManager = (ActivityManager) activity.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            actManager.getMemoryInfo(memInfo);
            writeln(out, "[HW]");
            writeln(out, "PLATFORM:=" + context.getPlatform());  //TODO doplnit
            writeln(out, "MODEL:=" + Build.MODEL);
            writeln(out, "RAM:=" + memInfo.totalMem);
            writeln(out, "SN:=" + Build.SERIAL);
            writeln(out, "ID:=" + context.getHwId()); //TODO check
            writeln(out, "[SW]");
            writeln(out, "OS:VERSION=" + Build.VERSION.RELEASE);
            writeln(out, "SDK:VERSION=" + Build.VERSION.SDK_INT);

            writeln(out, "[APP:MPCA]");
            writeln(out, "VERSION:=2");
            writeln(out, "STORAGE:SIZE=" + getTotalInternalMemorySize());
            writeln(out, "STORAGE:FREE=" + getAvailableInternalMemorySize());


            // Creating the folder when it is missing lets listFiles return an array, empty for a
            // new folder, for the two loops below.
            File mpca = new File(activity.getApplicationContext().getFilesDir()+"/MPCA");
            if(!mpca.exists()){
                mpca.mkdirs();
            }
            File[] listFiles = mpca.listFiles();

            // All FILE lines with sizes in bytes come first; then a second pass writes one PARAM
            // line per file with its CRC32 checksum.
            for(File file:listFiles){
                writeln(out, "FILE:" + file.getName() + "=" + file.length() + "B");
            }

            File[] configuration = mpca.listFiles();

            for (File file : configuration) {
                writeln(out, "PARAM:" + file.getName() + "=" + FileUtils.checksumCRC32(file));
            }

            // The writer is closed before the file is reopened for reading, so every line is on
            // disk when the stream is read.
            out.close();

            return new FileInputStream(info21);

        }
    }

    /**
     * Every line is also sent to the debug log, up to its '=' only, so no key field's value is
     * logged.
     */
    private static void writeln(PrintWriter out, String s) {
        out.write(s);
        Log.d(TAG, s.replaceAll("=.*", "="));
        out.write("\n");
    }

    /**
     * True only when the external storage state is mounted; otherwise the two external size
     * helpers return the text Error.
     */
    public static boolean externalMemoryAvailable() {
        return android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
    }

    /**
     * Free bytes are available blocks times block size, both longs, on the volume that holds the
     * data directory.
     */
    public static String getAvailableInternalMemorySize() {

        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        return formatSize(availableBlocks * blockSize);
    }

    /**
     * Same volume as above, using the total block count instead of the free count.
     */
    public static String getTotalInternalMemorySize() {

        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long totalBlocks = stat.getBlockCountLong();
        return formatSize(totalBlocks * blockSize);
    }

    public static String getAvailableExternalMemorySize() {

        if (externalMemoryAvailable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSizeLong();
            long availableBlocks = stat.getAvailableBlocksLong();
            return formatSize(availableBlocks * blockSize);
        } else {
            return ERROR;
        }
    }

    public static String getTotalExternalMemorySize() {

        if (externalMemoryAvailable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSizeLong();
            long totalBlocks = stat.getBlockCountLong();
            return formatSize(totalBlocks * blockSize);
        } else {
            return ERROR;
        }
    }

    /**
     * Divides by 1024 at most twice, truncating each time, then inserts a comma every three digits
     * from the right. Example: 5368709120 bytes gives 5242880 KB, then 5120 MB, printed as
     * 5,120MB; a value below 1024 gets no suffix.
     */
    public static String formatSize(long size) {

        String suffix = null;
        if (size >= 1024) {
            suffix = "KB";
            size /= 1024;
            if (size >= 1024) {
                suffix = "MB";
                size /= 1024;
            }
        }

        StringBuilder resultBuffer = new StringBuilder(Long.toString(size));

        // commaOffset starts three digits from the end and steps left, so a number of three digits
        // or fewer gets no comma.
        int commaOffset = resultBuffer.length() - 3;
        while (commaOffset > 0) {
            resultBuffer.insert(commaOffset, ',');
            commaOffset -= 3;
        }

        if (suffix != null) resultBuffer.append(suffix);
        return resultBuffer.toString();
    }
}
