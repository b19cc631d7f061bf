/*
 * Shows a list of image paths, passed in the launching intent, as a horizontal pager of full
 * images that opens at a chosen index. initView reads the start index and the paths, wraps each
 * path in an ImgInfo, fills the list shared with the adapter and scrolls to that index. A
 * StartSnapHelper makes flings settle on one item and records which item it snaps to. Tapping an
 * item shows or hides the title bar, which starts hidden.
 */
package com.dorritor.shoot.ui.bigimage.normal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StartSnapHelper;

import butterknife.BindView;

import com.frame.library.base.activity.BaseRecyclerActivity;
import com.dorritor.shoot.R;
import com.dorritor.shoot.api.data.ImgInfo;
import com.dorritor.shoot.ui.bigimage.adapters.ListCABigPicLookAdapter;
import com.dorritor.shoot.widget.titlebar.NavigationView;

import java.util.ArrayList;
import java.util.List;

public class CommonBigImgActivity extends BaseRecyclerActivity<ImgInfo> {

    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    private int position;

    private StartSnapHelper helper;
    private int movePosition;

    /**
     * Built on the main looper, so its messages run on the UI thread; message code 1 asks the snap
     * helper to center the current item.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == 1) {
                helper.moveToCenter();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_image_normal;
    }

    @Override
    public void initView() {
        position = getIntent().getIntExtra("id", 0);
        navigationView.setWhiteTitleBar(R.color.color_44558f);
        navigationView.setTvTitle("");
        navigationView.setIvLeft(R.mipmap.niv_back_white);
        navigationView.getIvLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The bar starts hidden, and onItemClick flips it between visible and gone on each tap.
        navigationView.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bindRecycler(R.id.recycler_view, layoutManager, new ListCABigPicLookAdapter(this, arrayList));

        helper = new StartSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                // Keeps the index the fling will settle on, as computed by the base helper, before
                // handing it back unchanged.
                movePosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                return movePosition;
            }
        };
        helper.attachToRecyclerView(recyclerView);

        // Items are added after the adapter and snap helper are set up, and the scroll comes after
        // notifyDataSetChanged so the target index already exists in the adapter.
        arrayList.addAll(formatBigImg());
        notifyDataSetChanged();
        recyclerView.scrollToPosition(position);

    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
        super.onItemClick(holder, view, position);
        navigationView.setVisibility(navigationView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    private List<ImgInfo> formatBigImg() {
        List<ImgInfo> lists = new ArrayList<>();
        List<String> paths = getIntent().getStringArrayListExtra("lists");
        // Path order is kept, so the intent's first path becomes item 0 and the "id" index counts
        // into the same order.
        for (String path : paths) {
            ImgInfo imgBean = new ImgInfo();
            imgBean.setUrl(path);
            lists.add(imgBean);
        }
        return lists;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
