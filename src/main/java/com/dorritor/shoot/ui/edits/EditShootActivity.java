/*
 * Shows one shoot's images as a horizontal, one-page-at-a-time list with previous/next buttons,
 * plus its image count, QR code, price and remark. initView first fills the list from the locally
 * stored check list, then starts a refresh. The refresh posts a details request, and its response
 * replaces the list, count, QR code and price. A price edit goes from ModifyPriceDialog into a
 * price request, and only its success callback updates the shown price, stores it and sends event
 * 100001. The local check list is deleted when the activity is destroyed.
 */
package com.dorritor.shoot.ui.edits;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.base.activity.BaseSwipeRecyclerActivity;
import com.frame.library.base.dialogs.BaseDialogFragment;
import com.frame.library.utils.EventUtils;
import com.frame.library.utils.KeyboardUtils;
import com.frame.library.utils.ToastUtils;
import com.frame.library.widget.imgv.NetImageView;
import com.dorritor.shoot.R;
import com.dorritor.shoot.api.callback.edit.OnShootDetailsListener;
import com.dorritor.shoot.api.callback.edit.OnShootModifyPricetListener;
import com.dorritor.shoot.api.dao.utils.NCheckDaoUtils;
import com.dorritor.shoot.api.data.ImgInfo;
import com.dorritor.shoot.api.data.create.ShootDetailsInfo;
import com.dorritor.shoot.api.https.edit.ShootDetailsRequest;
import com.dorritor.shoot.api.https.edit.ShootModifyPriceRequest;
import com.dorritor.shoot.api.utils.UserUtils;
import com.dorritor.shoot.api.utils.store.LoadStore;
import com.dorritor.shoot.ui.edits.dialogs.EditRemarkDialog;
import com.dorritor.shoot.ui.edits.dialogs.ModifyPriceDialog;
import com.dorritor.shoot.utils.FileUtils;
import com.dorritor.shoot.utils.PictureUtils;
import com.dorritor.shoot.utils.UISkipUtils;
import com.dorritor.shoot.widget.titlebar.NavigationView;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改作品
 */
public class EditShootActivity extends BaseSwipeRecyclerActivity<ImgInfo> implements OnShootDetailsListener, OnShootModifyPricetListener {

    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.num_tv)
    TextView tvNum;
    @BindView(R.id.remark_tv)
    TextView tvRemark;
    @BindView(R.id.price_tv)
    TextView tvPrice;
    @BindView(R.id.price_prompt_iv)
    ImageView ivPromptPrice;
    @BindView(R.id.qn_code_iv)
    NetImageView nivQRCode;
    @BindView(R.id.name_tv)
    TextView tvName;

    private ShootDetailsRequest detailsRequest;
    /**
     * At most one price request is kept. A new edit cancels and replaces the previous request
     * before posting.
     */
    private ShootModifyPriceRequest priceRequest;

    /**
     * movePosition is the page the prev/next buttons move from. It is set by snaps and by those
     * buttons.
     */
    private int movePosition, shootId;

    /**
     * Holds the price last submitted. The success callback reads it back because that callback
     * receives no value.
     */
    private String price;


    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_shoot;
    }

    @Override
    public void initView() {
        // This is -1 when the intent carries no id, and that value is still sent with both
        // requests.
        shootId = getIntent().getIntExtra("id", -1);
        navigationView.setIvRight(R.mipmap.nav_flow_mark);
        navigationView.setIv2Right(R.mipmap.nav_cut_screen);
        navigationView.setTvTitle("");
        // The locally stored pictures are shown until the details response replaces them.
        arrayList.clear();
        arrayList.addAll(NCheckDaoUtils.getInstance().getNCheckPicList());
        bindRefreshLayout(R.id.refresh_layout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bindSwipeRecycler(R.id.recycler_view, layoutManager, new ListEditShootAdapter(this, arrayList));
        // Records where a fling will land so the buttons continue from that page. NO_POSITION (-1)
        // is stored as is until scrolling stops and the listener below reads the page.
        final PagerSnapHelper snapHelper = new PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                movePosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                return movePosition;
            }
        };
        snapHelper.attachToRecyclerView(recyclerView);
        // A slow drag settles without a fling, so the page in place is also read when scrolling stops.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The snap view is looked up on every state change but used only once scrolling is
                // idle. A null view, as with an empty list, leaves movePosition unchanged.
                View snapView = snapHelper.findSnapView(layoutManager);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && snapView != null)
                    movePosition = layoutManager.getPosition(snapView);
            }
        });

        detailsRequest = new ShootDetailsRequest();
        detailsRequest.setShootId(shootId);
        // The listener must be set before startRefresh, because onRefresh posts this same request
        // and its result must come back to requestShootDetails.
        detailsRequest.setOnResponseListener(this);

        tvName.setText("示例工作室专业摄影师：" + UserUtils.getInstances().getUserInfo().getName());

        startRefresh();
        // The price hint appears only while the stored counter is below 1. On first use the
        // counter is 0, so the hint shows and 1 is stored, and every later open hides it.
        int updateTime = LoadStore.getInstances().getPromptUpdatePrice();
        if (updateTime < 1) {
            ivPromptPrice.setVisibility(View.VISIBLE);
            LoadStore.getInstances().setPromptUpdatePrice(++updateTime);
        } else {
            ivPromptPrice.setVisibility(View.GONE);
        }
    }


    @Override
    public void onRefresh() {
        detailsRequest.executePost();//详情
    }

    @Override
    public void requestShootDetails(ShootDetailsInfo details) {
        stopRefresh();
        tvNum.setText(String.valueOf(details.getAttach_number()));
        // A null attachment list leaves the list empty. movePosition is not reset here, so it can
        // point past the new list until the next snap.
        arrayList.clear();
        if (details.getAttachs() != null)
            arrayList.addAll(details.getAttachs());
        notifyDataSetChanged();
        nivQRCode.loadImage(details.getCode(), R.mipmap.ic_default_rect, 500, 500);
        tvPrice.setText(String.valueOf(details.getEvent_price()));
    }


    @Override
    public void requestShootModifyPrice() {
        // Closes the progress dialog opened by showDialog when the price request was posted.
        dismissDialog();
        ToastUtils.show(this, "修改成功！！");
        LoadStore.getInstances().setHistoryPrice(price);
        tvPrice.setText(price);
        EventUtils.getInstances().sendEvent(100001);
    }


    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View v, int position) {
        super.onItemClick(holder, v, position);
        // All image paths are passed along so the large-image screen can page through them,
        // starting at the tapped position.
        List<String> list = new ArrayList<>();
        for (ImgInfo imgInfo : arrayList) {
            list.add(imgInfo.getImagePath());
        }
        UISkipUtils.startCommonBigImgAct(this, list, position);
    }

    @OnClick({R.id.befor_iv, R.id.next_iv, R.id.price_iv, R.id.title_right_iv, R.id.title_right_iv2})
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.befor_iv:
                // The previous button moves only above page 0. For example, at movePosition 0 it
                // just shows the "first image" toast.
                if (movePosition > 0) {
                    movePosition--;
                    recyclerView.scrollToPosition(movePosition);
                } else {
                    ToastUtils.show(this, "已是第一张");
                }
                break;
            case R.id.next_iv:
                // The next button moves only below the last index. With 5 images and movePosition
                // 4, the check 4 < 4 fails and the toast shows; with an empty list the bound is
                // -1, so it always toasts.
                if (movePosition < arrayList.size() - 1) {
                    movePosition++;
                    recyclerView.scrollToPosition(movePosition);
                } else {
                    ToastUtils.show(this, "已是最后一张");
                }
                break;
            case R.id.price_iv:
                // The dialog is prefilled with the price currently shown, trimmed.
                new ModifyPriceDialog()
                        .setPrice(tvPrice.getText().toString().trim())
                        .setOnModifyPriceListener(new ModifyPriceDialog.OnModifyPriceTextListener() {
                            @Override
                            public void onModifyPriceText(String price) {
                                EditShootActivity.this.price = price;
                                // Any earlier price request is cancelled and dropped, so only the
                                // newest edit can reach requestShootModifyPrice.
                                if (priceRequest != null) {
                                    priceRequest.cancelRequest();
                                    priceRequest = null;
                                }
                                EditShootActivity.this.showDialog("正在修改价格...");
                                priceRequest = new ShootModifyPriceRequest();
                                priceRequest.setOnResponseListener(EditShootActivity.this);
                                priceRequest.setShootId(shootId);
                                priceRequest.setPrice(price);
                                priceRequest.executePost();
                            }

                        })
                        .setOnDismissListener(new BaseDialogFragment.OnDismissListener() {
                            @Override
                            public void onDismissDialog(DialogInterface dialogInterface) {
                                // The keyboard is hidden on dismiss using tvName's window, whether
                                // or not a price was submitted.
                                KeyboardUtils.hideInputSoft(EditShootActivity.this, tvName);
                            }
                        })
                        .show(getSupportFragmentManager());
                break;
            case R.id.title_right_iv:
                new EditRemarkDialog()
                        .setContent(tvRemark.getText().toString().trim())
                        .setOnModifyRemarkListener(new EditRemarkDialog.OnModifyRemarkTextListener() {
                            @Override
                            public void onModifyRemarkText(String remark) {
                                // The remark is only written to the label here; no request is sent
                                // for it.
                                tvRemark.setText(remark);
                            }
                        })
                        .show(getSupportFragmentManager());
                break;
            case R.id.title_right_iv2:
                // The screenshot enables the window decor view's drawing cache, copies it into a
                // new bitmap, and saves that through PictureUtils as IMG_ plus the current
                // milliseconds plus .jpg in the FileUtils screenshot folder.
                View view = getWindow().getDecorView();
                view.setDrawingCacheEnabled(true);
                view.buildDrawingCache();
                Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
                String picName = "IMG_" + System.currentTimeMillis() + ".jpg";
                PictureUtils.saveBitmap(bitmap, FileUtils.getScreenShot(), picName);
                ToastUtils.show(this, "截屏保存成功！！");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the whole locally checked picture list once this screen is gone.
        NCheckDaoUtils.getInstance().delCheckAllList();
    }

}
