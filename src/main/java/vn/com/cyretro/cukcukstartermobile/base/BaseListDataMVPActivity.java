package vn.com.cyretro.cukcukstartermobile.base;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.MultiTypeAdapter;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * base view dùng để kế thừa cho các activity có sử dụng dữ liệu dạng list và utilize mô hình mvp
 */
public abstract class BaseListDataMVPActivity<P extends IPresenter> extends MISAActivity {
    /**
     * đối tượng dùng để unbind view khi thoát
     */
    private Unbinder unbinder;

    /**
     * đối tượng dùng để quản lý các sự kiện xử lý, đồng thời sự thay đổi giao diện xử lý
     */
    public P mPresenter;

    /**
     * đối tượng recyclerview
     */
    public RecyclerView mRecyclerView;

    /**
     * đối tượng chứa phần swipe load dữ liệu
     */
    public SwipeRefreshLayout mSwipe;

    /**
     * đối tượng chứa giao diện khi danh sách không có dữ liệu
     */
    public RelativeLayout viewNoData;

    /**
     * danh sách đối tượng cần hiển thị
     */
    public List<Object> items = new ArrayList<>();

    /**
     * adapter chứa danh sách đối tượng
     */
    public MultiTypeAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The layout must contain views with ids rvData, mSwipe and viewNoData. A missing
            // rvData makes setLayoutManager throw, and the rest of the setup is skipped.
            setContentView(getLayoutId());
            //bind view
            unbinder = ButterKnife.bind(this);
            //tạo presenter
            mPresenter = createPresenter();
            //khởi tạo listview, khởi tạo adapter và set cho listview
            //khởi tạo recycler view
            mRecyclerView = findViewById(R.id.rvData);
            // mSwipe and viewNoData may be absent from the layout; every later use checks them for
            // null.
            mSwipe = findViewById(R.id.mSwipe);
            viewNoData = findViewById(R.id.viewNoData);
            //set layout manager
            mRecyclerView.setLayoutManager(getLayoutManager());
            //khởi tạo adapter
            mAdapter = new MultiTypeAdapter();
            //đăng ký adapter
            registerAdapter(mAdapter);
            //set adapter
            mAdapter.setItems(items);
            //set adapter cho recyclerview
            mRecyclerView.setAdapter(mAdapter);
            //khởi tạo view
            initView();
            //khởi tạo listener
            initListener();
            //gọi sự kiện get data
            getData();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * mô tả : khởi tạo sự kiện
     **/
    private void initListener() {
        try {
            if (mSwipe != null) {
                // A pull to refresh calls getData again; the subclass should end the spinner
                // through onLoading(false).
                mSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        try {
                            getData();
                        } catch (Exception ex) {
                            MISACommon.handleException(ex);
                        }
                    }
                });
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onPause() {
        // Presenter subscriptions are cleared on every pause and are not restored on resume by
        // this class.
        super.onPause();
        //dispose chuyên dùng cho disposable - rxBus
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            //unbind view
            if (unbinder != null) {
                // The null check covers an onCreate that threw before the bind finished.
                unbinder.unbind();
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * mô tả : đối tượng layout file
     **/
    protected abstract int getLayoutId();

    /**
     * mô tả : khởi tạo view
     **/
    protected abstract void initView();

    /**
     * mô tả : lấy dữ liệu
     **/
    protected abstract void getData();

    /**
     * mô tả : đối tượng presenter
     **/
    protected abstract P createPresenter();

    /**
     * mô tả : đăng ký adapter
     **/
    protected abstract void registerAdapter(MultiTypeAdapter mAdapter);

    /**
     * mô tả : khởi tạo layout manager (list theo dạng dọc hay ngang)
     **/
    protected abstract RecyclerView.LayoutManager getLayoutManager();

    /**
     * mô tả : hiển thị load
     **/
    public void onLoading(boolean display) {
        try {
            if (mSwipe != null) {
                // Shows or hides the refresh spinner; if the layout has no mSwipe, this does
                // nothing.
                mSwipe.setRefreshing(display);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * mô tả : hiển thị view cho trường hợp không có dữ liệu
     **/
    public void onCheckNoData() {
        try {
            // An empty items list shows viewNoData and a non-empty one hides it. Call this after
            // changing items.
            if (items.size() > 0) {
                if (viewNoData != null)
                    viewNoData.setVisibility(View.GONE);
            } else {
                if (viewNoData != null)
                    viewNoData.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

}
