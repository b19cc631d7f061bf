/*
 * Shows the shoot list with pull-to-refresh and paging, plus an upload progress banner. A
 * ShootListRequest is fetched page by page: onRefresh asks for page 1 and loadMore for the next
 * page. requestShootList then either replaces or extends the shared list, depending on the
 * response's load-more flag. The activity also takes upload counts from UploadFileImpl and events
 * from EventUtils, registering both in initView and removing both in onDestroy.
 */
package com.dorritor.shoot.ui.create;

import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.frame.library.api.data.EventOberserInfo;
import com.frame.library.api.https.BaseResponse;
import com.frame.library.base.activity.BaseSwipeRecyclerMoreActivity;
import com.frame.library.base.adapter.BaseSpaceItemDecoration;
import com.frame.library.base.dialogs.BaseDialogFragment;
import com.frame.library.utils.EventUtils;
import com.frame.library.widget.fonts.scale.ScaleTextView;
import com.dorritor.shoot.R;
import com.dorritor.shoot.api.callback.create.OnShootListListener;
import com.dorritor.shoot.api.data.create.ShootItemInfo;
import com.dorritor.shoot.api.https.create.ShootListRequest;
import com.dorritor.shoot.api.impl.upload.OnUploadFileSumListener;
import com.dorritor.shoot.api.impl.upload.UploadFileImpl;
import com.dorritor.shoot.api.utils.AppUtils;
import com.dorritor.shoot.api.utils.store.LoadStore;
import com.dorritor.shoot.ui.dialogs.CommonDialog;
import com.dorritor.shoot.utils.UISkipUtils;
import com.dorritor.shoot.widget.titlebar.NavigationView;

import java.util.List;

public class ShootListActivity extends BaseSwipeRecyclerMoreActivity<ShootItemInfo> implements OnShootListListener, OnUploadFileSumListener {

    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    private ShootListRequest request;

    @BindView(R.id.cloud_layout)
    View cloudLayout;
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.cloud_stv)
    ScaleTextView stvCloud;
    /**
     * Peak count of files still waiting in the current upload batch; it goes back to zero between
     * batches.
     */
    private int totalCount;

    @Override
    public void onEventOberver(int eventCode, EventOberserInfo info) {
        super.onEventOberver(eventCode, info);
        switch (eventCode) {
            // Event 100001 only reloads the list; 100021 also hides the upload banner before
            // reloading.
            case 100001:
                startRefresh();
                break;
            case 100021:
                cloudLayout.setVisibility(View.GONE);
                startRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shoot_list;
    }

    @Override
    public void initView() {
        // Registered under the key "shootState", the same key onDestroy uses to remove it.
        UploadFileImpl.getInstance().addUploadFileSumListener("shootState",this);
        EventUtils.getInstances().registerEvent(this);
        navigationView.setTvTitle("");
        request = new ShootListRequest();
        request.setOnResponseListener(this);
        bindRefreshLayout(R.id.refresh_layout);
        bindSwipeMoreRecycler(R.id.recycler_view, new ListShootListAdapter(this, arrayList));
        recyclerView.addItemDecoration(new BaseSpaceItemDecoration(1, 5));
        // The reminder dialog appears only for one device brand and at most three times. The
        // stored counter is read, and on 0, 1 or 2 the dialog is shown and the counter saved one
        // higher, whichever button is pressed, so at 3 it is skipped.
        if (AppUtils.getBrand().equalsIgnoreCase("HUAWEI")) {
            int uploadRemindPrompt = LoadStore.getInstances().getUploadRemindPrompt();
            if (uploadRemindPrompt<3) {
                new CommonDialog().setTitle("提示：")
                        .setDetails("熄屏可能会导致上传中断！\n解决方案：为手机插上电源\n最佳方案：点击下方去设置")
                        .setCancelTxt("忽略").setEnterTxt("去设置")
                        .setOnCommonDialogListener(new CommonDialog.OnCommonDialogListener() {
                            @Override
                            public void onCommonDialogClick(BaseDialogFragment dialogFragment, boolean isEnter) {
                                // Only the enter button opens the settings screen; the other
                                // button triggers nothing here.
                                if (isEnter)
                                    UISkipUtils.startNonStopHW(ShootListActivity.this);
                            }
                        }).show(getSupportFragmentManager());
                LoadStore.getInstances().setUploadRemindPrompt(uploadRemindPrompt+1);
            }
        }
        // The first page is requested only after the response listener and the recycler are bound,
        // so the reply has a list and adapter to fill.
        startRefresh();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
        super.onItemClick(holder, view, position);
        UISkipUtils.startEditShootAct(this, arrayList.get(position).getTleid());
    }

    @Override
    public void onRefresh() {
        request.setPage(1);
        // Page and load-more flag are set before each post; requestShootList clears old rows only
        // when the response is not a load-more one.
        request.setLoadMore(false);
        request.executePost();
    }

    @Override
    public void loadMore() {
        // The page counter advances before posting, so the first loadMore after a refresh asks for
        // page 2.
        request.setPage(request.getPage() + 1);
        request.setLoadMore(true);
        request.executePost();
    }

    @Override
    public void requestShootList(List<ShootItemInfo> shootItemInfos, BaseResponse response) {
        // The refresh indicator stops on every response, paged or not.
        stopRefresh();
        if (!response.isLoadMore())
            arrayList.clear();
        arrayList.addAll(shootItemInfos);
        notifyDataSetChanged();
    }

    @Override
    public void OnUplaodFileSum(int fileCount, int progress) {
        logger.test_i("OnUplaodFileSum : ",fileCount+" ** "+progress);
        // totalCount keeps the largest remaining count seen in this batch, so progress is measured
        // against the peak. With a peak of 10 and 4 left, (10-4)/10*100 = 60.
        if (fileCount>totalCount)
            totalCount = fileCount;
        if (fileCount>0){
            cloudLayout.setVisibility(View.VISIBLE);
            stvCloud.animateText("正在上传,剩余"+fileCount+"张照片...");
            // This branch only runs with fileCount above zero, and totalCount is at least
            // fileCount, so the divisor is never zero. The float cast keeps integer division from
            // cutting the fraction to zero, and the result is truncated to a whole percent: with a
            // peak of 9 and 2 left, 7/9 of 100 gives 77.
            int i = (int) (((float) (totalCount-fileCount)/totalCount) * 100);
            seekBar.setProgress(i);
        }else {
            // A finished batch drops its peak, so the next batch's progress starts from empty.
            totalCount = 0;
            cloudLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both registrations made in initView are undone here, so the finished activity receives
        // no more events or upload counts.
        EventUtils.getInstances().unregisterEvent(this);
        UploadFileImpl.getInstance().removeUploadFileSumListener("shootState");
    }
}
