package vn.com.cyretro.cukcukstartermobile.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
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
 * base view dùng để kế thừa cho các fragment có sử dụng dữ liệu dạng list và utilize mô hình mvp
 */
public abstract class BaseListDataMVPFragment<P extends IPresenter> extends MISAFragment {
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

    /**
     * mô tả :fragment có sử dụng viewpager hay không
     **/
    protected abstract boolean isUseForViewPager();

    /**
     * mô tả : boolean dùng để kiểm tra xem fragment hiển thị trên view pager có hiển thị không
     **/
    private boolean isVisibleToUser;

    /**
     * mô tả : True nếu đã tải dữ liệu lần đầu
     **/
    public boolean isLoaded;

    /**
     * For ViewPager pages, data loads once, the first time the page becomes visible after the
     * presenter exists. isLoaded keeps later visibility changes from loading again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            //lấy dữ liệu trong trường hợp là view pager
            //lấy dữ liệu lần đầu khi view được hiển thị
            if (isUseForViewPager()) {
                this.isVisibleToUser = isVisibleToUser;
                // This hint may arrive before onCreateView, when mPresenter is still null; in that
                // case only the visibility is recorded and onResume does the load.
                if (isVisibleToUser && !isLoaded && mPresenter != null) {
                    getData();
                    // isLoaded is set only after getData returns; if getData throws, a later
                    // visible hint tries again.
                    isLoaded = true;
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            //lấy dữ liệu trong trường hợp fragment gọi viewpager bị ẩn khi ở screen
            //lấy dữ liệu lần đầu khi view được hiển thị
            if (isUseForViewPager() && isAdded() && !isLoaded && this.isVisibleToUser && mPresenter != null) {
                getData();
                isLoaded = true;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflation happens outside the try, so a bad layout id throws out of onCreateView.
        View view = inflater.inflate(getLayoutId(), container, false);
        try {
            //bind view
            unbinder = ButterKnife.bind(this, view);
            //tạo presenter
            if (mPresenter != null) {
                mPresenter.unsubscribe();
            }
            mPresenter = createPresenter();
            //khởi tạo recycler view
            mRecyclerView = view.findViewById(R.id.rvData);
            // mSwipe and viewNoData may be absent from the layout; later uses check them for null.
            mSwipe = view.findViewById(R.id.mSwipe);
            viewNoData = view.findViewById(R.id.viewNoData);
            //viết code khởi tạo view, set font
            initView(view);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mRecyclerView comes from the rvData id. If it is missing, this throws, and the adapter,
        // listener and first load are all skipped.
        try {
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
            //khởi tạo event
            initListener();
            //fragment không sử dụng view pager thì mới lấy dữ liệu ở đây
            if (!isUseForViewPager()) {
                getData();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * mô tả : khởi tạo listen
     **/
    private void initListener() {
        try {
            if (mSwipe != null) {
                // A pull to refresh always calls getData, even on ViewPager pages; isLoaded is
                // left unchanged.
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
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Subscriptions are cleared only in onDestroy, so they stay live while the fragment is
        // paused or its view is destroyed.
        super.onDestroy();
        try {
            //dispose chuyên dùng cho disposable - rxBus
            if (mPresenter != null) {
                mPresenter.unsubscribe();
            }
            //unbind view
            if (unbinder != null) {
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
     * mô tả : tạo presenter
     **/
    protected abstract P createPresenter();

    /**
     * mô tả : khởi tạo view
     **/
    protected abstract void initView(View view);

    /**
     * mô tả : lấy dữ liệu
     **/
    protected abstract void getData();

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
