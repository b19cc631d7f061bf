/*
 * Shows a pull-to-refresh, load-more grid of paid photos from OverReceiptRequest. initView sets up
 * a three-column grid, binds an adapter to the inherited arrayList, hooks the request to this
 * listener and starts a refresh. onRefresh and loadMore set the request's load-more flag and id
 * cursor before posting. requestOverReceipt then merges each returned page into arrayList through
 * CreateTypeDataHelper and redraws. AsyncNativeTask does the same merge from the local picture
 * store, 200 at a time, on a worker thread.
 */
package com.dorritor.shoot.ui.mine.receipt;

import android.os.AsyncTask;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.frame.library.api.https.BaseResponse;
import com.frame.library.base.activity.BaseSwipeRecyclerMoreActivity;
import com.frame.library.base.adapter.BaseSpaceItemDecoration;
import com.dorritor.shoot.R;
import com.dorritor.shoot.api.callback.mine.OnOverReceiptListener;
import com.dorritor.shoot.api.dao.utils.NativeDaoUtils;
import com.dorritor.shoot.api.data.ImgInfo;
import com.dorritor.shoot.api.https.mine.OverReceiptRequest;
import com.dorritor.shoot.api.utils.CreateTypeDataHelper;
import com.dorritor.shoot.ui.mine.delivery.ListOverCommonAdapter;
import com.dorritor.shoot.widget.titlebar.NavigationView;

import java.util.ArrayList;
import java.util.List;

/**
 * 已收款列表
 */
public class OverReceiptActivity extends BaseSwipeRecyclerMoreActivity<ImgInfo> implements OnOverReceiptListener {


    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    /**
     * One request object serves both refresh and paging; its load-more flag and id are rewritten
     * before each post.
     */
    private OverReceiptRequest request;
    private CreateTypeDataHelper dataHelper;


    @Override
    public int getLayoutId() {
        return R.layout.activity_over_receipt;
    }

    @Override
    public void initView() {
        navigationView.setTvTitle("已收款照片");
        dataHelper = new CreateTypeDataHelper();
        bindRefreshLayout(R.id.refresh_layout);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setRecycleChildrenOnDetach(true);//复用效率进一步提升
        // Items with style type 1 span all three columns and the rest take one cell each, so a
        // type-1 item followed by four others gives one full row, a row of three, then a single
        // cell.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 类型为1的条目占满一整行
                if (arrayList.get(position).getStyleType() == 1) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        bindSwipeMoreRecycler(R.id.recycler_view, manager
                , new ListOverCommonAdapter(this, arrayList));
        recyclerView.setRecycledViewPool(pool);
        recyclerView.addItemDecoration(new BaseSpaceItemDecoration(3, 1));//添加间距
        request = new OverReceiptRequest();
        request.setOnResponseListener(this);
        startRefresh();
    }


    @Override
    public void onRefresh() {
        request.setLoadMore(false);
        request.setId(-1);
        request.executePost();
    }

    @Override
    public void loadMore() {
        // With nothing loaded there is no last item to page from, so the spinner just stops.
        if (arrayList.size() > 0) {
            request.setLoadMore(true);
            // The cursor is the attid of the last row shown; if that row has attid 57, the next
            // page is requested with id 57.
            request.setId(arrayList.get(arrayList.size() - 1).getAttid());
            request.executePost();
        } else {
            stopRefresh();
        }
    }

    @Override
    public void requestOverReceipt(List<ImgInfo> list, BaseResponse response) {
        stopRefresh();
        // The response's own load-more flag, not local state, tells the helper how to merge this
        // page.
        dataHelper.createTypeData(arrayList, list, response.isLoadMore());
        notifyDataSetChanged();
    }


    private class AsyncNativeTask extends AsyncTask<Integer, Boolean, List<ImgInfo>> {

        private boolean loadMore;

        public AsyncNativeTask(boolean loadMore) {
            this.loadMore = loadMore;
        }

        @Override
        protected List<ImgInfo> doInBackground(Integer... params) {
            List<ImgInfo> list = new ArrayList<>();
            try {
                int start = 0;
                if (loadMore) {
                    // The paging offset comes from getRealCount on the helper rather than from the
                    // list size.
                    start = dataHelper.getRealCount(arrayList);
                } else {
                    arrayList.clear();
                }
                list.addAll(NativeDaoUtils.getInstance()
                        .queryNativePicPageList(start, 200));
                // arrayList is filled here on the worker thread; the adapter is told only later,
                // in onPostExecute.
                dataHelper.createTypeData(arrayList, list, loadMore);
            } catch (Exception e) {
                // Failures are logged and the task still completes, so onPostExecute still stops
                // the refresh.
                logger.w(e);
            }
            return null;
        }


        @Override
        protected void onPostExecute(List<ImgInfo> imgInfos) {
            super.onPostExecute(imgInfos);
            stopRefresh();
            notifyDataSetChanged();
            cancel(true);
        }
    }
}
