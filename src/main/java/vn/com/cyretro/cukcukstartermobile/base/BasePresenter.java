package vn.com.cyretro.cukcukstartermobile.base;

import io.reactivex.disposables.CompositeDisposable;

/**
 * BasePresenter ảo - khi custom, cần khai báo để khởi tạo view
 */
public class BasePresenter<V extends IView> implements IPresenter {
    /** * đối tượng để get, set view ở fragment/activity*/
    private V mView;


    /**
     * đối tượng để unregister rxjava
     *
     */
    public CompositeDisposable mCompositeDisposable;


    /**
     * Every presenter gets its own CompositeDisposable; subclasses add their subscriptions to it
     * so that unsubscribe can release them.
     */
    public BasePresenter(V view) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * mô tả : get view
     **/
    public V getView() {
        return mView;
    }


    /**
     * mô tả :subscribe
     **/
    public void subscribe() {

    }

    /**
     * clear disposes all current subscriptions but keeps the container usable, so it is safe to
     * subscribe again after a pause.
     */
    @Override
    public void unsubscribe() {
        //dispose chuyên dùng cho disposable - rxBus
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

}
