// Stand-in for the Sunmi printer service's AIDL interface (a device): a plain interface. No Sunmi
// device is present, so the service is never bound and asInterface only accepts a local object.
package woyou.aidlservice.jiuiv5;

import android.graphics.Bitmap;
import android.os.IBinder;

/**
 * Methods here declare no RemoteException, unlike an AIDL-generated interface, whose methods all
 * throw it.
 */
public interface IWoyouService {
    void printerInit(ICallback callback);

    void setAlignment(int alignment, ICallback callback);

    void lineWrap(int lines, ICallback callback);

    void printBitmap(Bitmap bitmap, ICallback callback);

    void sendRAWData(byte[] data, ICallback callback);

    void printQRCode(String data, int moduleSize, int errorLevel, ICallback callback);

    void printBarCode(String data, int symbology, int height, int width, int textPosition, ICallback callback);

    abstract class Stub implements IWoyouService {
        public static IWoyouService asInterface(IBinder binder) {
            return binder instanceof IWoyouService ? (IWoyouService) binder : null;
        }
    }
}
