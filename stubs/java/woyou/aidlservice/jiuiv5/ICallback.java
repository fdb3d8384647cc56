// Stand-in for the Sunmi printer service's AIDL callback (a device): a plain interface whose Stub
// the printer driver subclasses; no Sunmi service exists here to call it.
package woyou.aidlservice.jiuiv5;

public interface ICallback {
    void onRunResult(boolean isSuccess);

    void onReturnString(String result);

    void onRaiseException(int code, String msg);

    /**
     * A plain abstract class here, unlike an AIDL-generated Stub, which extends Binder.
     */
    abstract class Stub implements ICallback {
    }
}
