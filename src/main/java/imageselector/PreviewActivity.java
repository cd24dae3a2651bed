/*
 * Pages through pictures at full size, with a check box that adds the current one to or takes it
 * from the selection, and a confirm button. The lists come through the static tempImages and
 * tempSelectImages (the picker's own selection list, so edits show there at once). Ends with
 * result code Constants.RESULT_CODE and extra Constants.IS_CONFIRM: true when confirmed, false on
 * back.
 */
package imageselector;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velvara.meeting3d.R;

import imageselector.constant.Constants;
import imageselector.entry.Image;

import java.io.File;
import java.util.ArrayList;

/**
 * The lists arrive through the static slots and the flags through extras. The check box edits the
 * caller's own selection list in place, and the scroll listener keeps the current index in step
 * with the page on screen.
 */
public class PreviewActivity extends AppCompatActivity {

    /**
     * These are hand-off slots: openActivity fills them and onCreate reads them and then nulls
     * them. A second onCreate of a recreated screen therefore finds them null and starts with
     * empty lists.
     */
    protected static ArrayList<Image> tempImages;
    protected static ArrayList<Image> tempSelectImages;

    private ArrayList<Image> mImages;
    /**
     * This is the very list object the caller handed in, not a copy. Every add, remove and clear
     * here changes the caller's list at once, whether the screen later closes with confirm or with
     * back.
     */
    private ArrayList<Image> mSelectImages;
    private boolean isSingle;
    /**
     * A value of 0 or less means no cap: toggleCurrent and showState both test mMaxCount > 0
     * before using it.
     */
    private int mMaxCount;
    /**
     * This is the index of the page on screen. It starts from the POSITION extra and is updated
     * only when a scroll settles.
     */
    private int mPosition;
    private TextView mIndicator;
    private TextView mConfirm;
    private CheckBox mSelect;

    /**
     * The lists go through the statics rather than the Intent. Only counts and flags become
     * extras. Constants.RESULT_CODE serves as the request code here and as the result code in
     * close.
     */
    public static void openActivity(Activity activity, ArrayList<Image> images, ArrayList<Image> selects, boolean single, int maxSelectCount, int position, boolean is3DScenes) {
        tempImages = images;
        tempSelectImages = selects;
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putExtra(Constants.MAX_SELECT_COUNT, maxSelectCount);
        intent.putExtra(Constants.IS_SINGLE, single);
        intent.putExtra(Constants.POSITION, position);
        intent.putExtra(Constants.IS_3D_SCENES, is3DScenes);
        activity.startActivityForResult(intent, Constants.RESULT_CODE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        // A null slot falls back to an empty list, so the later isEmpty guards cover a start with
        // nothing handed over.
        mImages = tempImages != null ? tempImages : new ArrayList<>();
        mSelectImages = tempSelectImages != null ? tempSelectImages : new ArrayList<>();
        tempImages = null;
        tempSelectImages = null;
        isSingle = getIntent().getBooleanExtra(Constants.IS_SINGLE, false);
        mMaxCount = getIntent().getIntExtra(Constants.MAX_SELECT_COUNT, 0);
        mPosition = getIntent().getIntExtra(Constants.POSITION, 0);

        mIndicator = findViewById(R.id.tv_indicator);
        mConfirm = findViewById(R.id.btn_confirm);
        mSelect = findViewById(R.id.cb_image_preview_select);
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        mConfirm.setOnClickListener(v -> close(true));
        // This uses a click listener rather than a checked-change listener, so the setChecked call
        // in showState never re-enters toggleCurrent. When a toggle is refused at the cap,
        // showState just puts the box back to the real state.
        mSelect.setOnClickListener(v -> toggleCurrent());

        RecyclerView pager = findViewById(R.id.rv_image_preview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        pager.setLayoutManager(layoutManager);
        // The snap helper makes every fling settle on exactly one page, so at rest one page is
        // fully visible.
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.setAdapter(new PageAdapter());
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // While no page is fully visible this returns -1 (RecyclerView.NO_POSITION),
                    // and the guard then keeps the previous index.
                    int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (position >= 0) {
                        mPosition = position;
                        showState();
                    }
                }
            }
        });
        // The pager jumps without animation to the picture that was tapped. The showState call
        // after it fills the indicator, box and button for that page before any scrolling happens.
        pager.scrollToPosition(mPosition);
        showState();
    }

    /**
     * Removal is tested first, so an already selected picture can always be taken out, even at the
     * cap. Single mode clears the list before adding, so it never holds more than one picture. For
     * example, with mMaxCount 3 and three pictures selected, tapping a fourth only shows the
     * toast; the list is unchanged and showState unchecks the box.
     */
    private void toggleCurrent() {
        if (mImages.isEmpty()) {
            return;
        }
        Image image = mImages.get(mPosition);
        if (mSelectImages.contains(image)) {
            mSelectImages.remove(image);
        } else if (isSingle) {
            mSelectImages.clear();
            mSelectImages.add(image);
        } else if (mMaxCount > 0 && mSelectImages.size() >= mMaxCount) {
            Toast.makeText(this, getString(R.string.selector_max_tips, mMaxCount), Toast.LENGTH_SHORT).show();
        } else {
            mSelectImages.add(image);
        }
        showState();
    }

    private void showState() {
        // For mPosition 0 of 5 pictures the indicator reads "1/5"; with no pictures it is blank.
        mIndicator.setText(mImages.isEmpty() ? "" : (mPosition + 1) + "/" + mImages.size());
        mSelect.setChecked(!mImages.isEmpty() && mSelectImages.contains(mImages.get(mPosition)));
        int count = mSelectImages.size();
        // Confirm is disabled while nothing is selected. The label uses the form with the cap only
        // when a cap is set.
        mConfirm.setEnabled(count > 0);
        mConfirm.setText(mMaxCount > 0
                ? getString(R.string.selector_confirm_count, count, mMaxCount)
                : getString(R.string.selector_confirm_count_no_max, count));
    }

    @Override
    public void onBackPressed() {
        close(false);
    }

    /**
     * Confirm and back both end with RESULT_CODE, and only the IS_CONFIRM extra tells them apart.
     * Toggles are already in the caller's list, so back does not undo them.
     */
    private void close(boolean confirmed) {
        Intent data = new Intent();
        data.putExtra(Constants.IS_CONFIRM, confirmed);
        setResult(Constants.RESULT_CODE, data);
        finish();
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each page is a bare ImageView filling the pager, built in code without a layout. The
            // anonymous holder needs no fields of its own.
            ImageView view = new ImageView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The page is loaded by Glide from a file Uri of the entry's path into the recycled
            // view. Glide replaces any earlier request on that same view.
            Glide.with(PreviewActivity.this).load(Uri.fromFile(new File(mImages.get(position).getPath())))
                    .into((ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return mImages.size();
        }
    }
}
