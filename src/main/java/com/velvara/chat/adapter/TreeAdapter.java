/*
 * Shows a department tree as a flat RecyclerView list that expands and collapses in place. The
 * constructor stamps every node with its depth through initList, then copies only the top-level
 * nodes into the adapter's own LinkedList. onOpen splices a node's direct children in right after
 * it, and onClose removes the run of deeper rows below it. Open or closed state is kept on each
 * TreeItem, not in the adapter. Clicking a leaf also hands its department on, either as an
 * EventBus message or by ARouter navigation, depending on isLand.
 */
package com.velvara.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velvara.chat.R;
import com.velvara.chat.R2;
import com.velvara.chat.TreeStateChangeListener;
import com.velvara.chat.bean.DepartmentBean;
import com.velvara.chat.bean.TreeItem;
import com.velvara.common.bean.MessageEvent;
import com.velvara.constants.AppConstants;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 树形结构adapter
 */

public class TreeAdapter extends RecyclerView.Adapter<TreeAdapter.ViewHolder> implements TreeStateChangeListener{
    /**
     * Values of TreeItem.itemState; the click handler treats 0 as closed and any other value as
     * open.
     */
    private static final int ITEM_STATE_CLOSE = 0; /*item状态关闭*/
    private static final int ITEM_STATE_OPEN = 1;  /*item状态打开*/
    //数据集合，当点击展开时，会对该集合动态操作
    private List<TreeItem> mList;
    /**
     * When true, a leaf click posts a MessageEvent instead of navigating to the department screen.
     */
    private boolean isLand;

    /**
     * initList must run over the whole tree first, because binding, indentation and onClose all
     * read itemLevel. Only the root nodes are copied into mList; deeper nodes enter it only when
     * their parent is opened.
     */
    public TreeAdapter(List<TreeItem> list,boolean isLand) {
        initList(list, 0);
        mList = new LinkedList<>();
        this.isLand = isLand;
        mList.addAll(list);
    }

    /**
     * 初始化集合，为所有item设置级别
     *
     * @param list
     * @param level
     */
    private void initList(List<TreeItem> list, int level) {
        if (list == null || list.size() <= 0) {
            return;
        }
        for (TreeItem bean : list) {
            bean.itemLevel = level;
            if (bean.tNextLevelData != null && bean.tNextLevelData.size() > 0) {
                initList(bean.tNextLevelData, level + 1);
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_organize_structure, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        final TreeItem treeItem = mList.get(position);
        viewHolder.mTextView.setText(treeItem.sDeptName + "（" + treeItem.nUserNum + ")");
        // Depth drives indentation through two spacer views: level 0 hides both, level 1 shows
        // leave3 only, and level 2 shows both. A deeper level matches no branch and keeps whatever
        // visibility the reused holder last had.
        if (treeItem.itemLevel == 0) {
            viewHolder.leave2.setVisibility(View.GONE);
            viewHolder.leave3.setVisibility(View.GONE);
        } else if (treeItem.itemLevel == 1) {
            viewHolder.leave2.setVisibility(View.GONE);
            viewHolder.leave3.setVisibility(View.VISIBLE);
        } else if (treeItem.itemLevel == 2) {
            viewHolder.leave2.setVisibility(View.VISIBLE);
            viewHolder.leave3.setVisibility(View.VISIBLE);
        }
        // Nodes with children show an up or down arrow taken from itemState and hide
        // organize_structure_next; leaves show the group icon together with that view.
        if (treeItem.tNextLevelData != null && treeItem.tNextLevelData.size() > 0) {
            viewHolder.vIndicator.setVisibility(View.VISIBLE);
            if (treeItem.itemState == ITEM_STATE_OPEN) {
                viewHolder.vIndicator.setImageResource(R.mipmap.icon_up);
            } else {
                viewHolder.vIndicator.setImageResource(R.mipmap.icon_down);
            }
            viewHolder.organize_structure_next.setVisibility(View.GONE);
        } else {
            viewHolder.vIndicator.setVisibility(View.VISIBLE);
            viewHolder.organize_structure_next.setVisibility(View.VISIBLE);
            viewHolder.vIndicator.setImageResource(R.mipmap.icon_group);
        }
        // The listener captures this bind's treeItem but reads the position at click time, so it
        // stays correct after rows above were inserted or removed.
        viewHolder.itemView.setOnClickListener(v -> {
            //单击后根据item状态开关自己
            if (treeItem.itemState == ITEM_STATE_CLOSE) {
                if (treeItem.tNextLevelData == null || treeItem.tNextLevelData.size() == 0){
                    //当前无子菜单
                    DepartmentBean mDepartmentBean = new DepartmentBean();
                    // nUserNum is text; a non-numeric value makes parseInt throw
                    // NumberFormatException and the click ends there.
                    mDepartmentBean.setNUserNum(Integer.parseInt(treeItem.nUserNum));
                    mDepartmentBean.setSDeptId(treeItem.sDeptId);
                    mDepartmentBean.setSDeptName(treeItem.sDeptName);
                    mDepartmentBean.setSelected(false);
                    if (isLand){
                        // EVENT_CHAT_OPEN_DEPARTMENT_INFO carries the DepartmentBean to EventBus
                        // subscribers; the other branch passes it to route
                        // /chat/contactDepartment under the key departmentInfoBean.
                        MessageEvent event = new MessageEvent(AppConstants.EVENT_CHAT_OPEN_DEPARTMENT_INFO);
                        event.setData(mDepartmentBean);
                        EventBus.getDefault().post(event);
                    }else {
                        ARouter.getInstance().build("/chat/contactDepartment")
                                .withSerializable("departmentInfoBean",mDepartmentBean).navigation();
                    }
                }
                // Also reached for leaves, where onOpen changes nothing, so a leaf stays closed
                // and every click sends it again.
                onOpen(treeItem, viewHolder.getAdapterPosition());
            } else {
                onClose(treeItem, viewHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts visible rows only: the roots plus the children of every open node.
        return mList.size();
    }

    @Override
    public void onOpen(TreeItem treeItem, int position) {
        // Example: rows A, B, where A holds three children. Opening A at 0 gives A, a1, a2, a3, B,
        // reports 3 rows inserted at 1, and rebinds row 0 for its arrow.
        if (treeItem.tNextLevelData != null && treeItem.tNextLevelData.size() > 0) {
            //在当前item后插入树级别+1的节点
            mList.addAll(position + 1, treeItem.tNextLevelData);
            //更改当前状态为开
            treeItem.itemState = ITEM_STATE_OPEN;
            notifyItemRangeInserted(position + 1, treeItem.tNextLevelData.size());
            //由于箭头方向变化，故刷新
            notifyItemChanged(position);
        }
    }

    @Override
    public void onClose(TreeItem treeItem, int position) {
        if (treeItem.tNextLevelData != null && treeItem.tNextLevelData.size() > 0) {
            // Default end of the removal range, used when no later row is at the same or a
            // shallower level, meaning the descendants run to the end of the list.
            int nextSameOrHigherLevelNodePosition = mList.size() - 1;
            //指向最后一个item
            //寻找当前节点后第一个小于等于自己等级的item
            if (mList.size() > position + 1) {
                //当前节点并非最后一个节点
                for (int i = position + 1; i < mList.size(); i++) {
                    // Example: rows A(0), a1(1), a11(2), a2(1), B(0); closing A at 0 scans indices
                    // 1 to 3 and stops at B, so the range ends at 3.
                    if (mList.get(i).itemLevel <= mList.get(position).itemLevel) {
                        nextSameOrHigherLevelNodePosition = i - 1;
                        break;
                    }
                }
            } else {
                // The node is the last row, so no children are showing; it returns without
                // changing itemState.
                return;
            }
            //递归所有子节点将状态置为关闭 否则再次展开子节点时会直接展开上次的状态
            closeChild(mList.get(position));
            //批量删除
            if (nextSameOrHigherLevelNodePosition > position) {
                // The subList end is exclusive, hence the +1; in the example above this clears
                // indices 1 to 3.
                mList.subList(position + 1, nextSameOrHigherLevelNodePosition + 1).clear();
                //更改当前state
                treeItem.itemState = ITEM_STATE_CLOSE;
                // The count is end minus position, 3 - 0 = 3 rows in the example.
                notifyItemRangeRemoved(position + 1, nextSameOrHigherLevelNodePosition - position);
                //由于箭头方向变化，故刷新
                notifyItemChanged(position);
            }
        }
    }

    /**
     * 递归关闭所有传入treeItem的子项
     * 无论多少级，都把所有子节点状态初始化为：{@link #ITEM_STATE_CLOSE}
     *
     * @param treeItem 当前项
     */
    private void closeChild(TreeItem treeItem) {
        //当子节点为空，既不再递归
        if (treeItem.tNextLevelData == null) {
            return;
        }
        //遍历并递归操作子项，逐一把子项状态置为关闭
        for (TreeItem temp : treeItem.tNextLevelData) {
            // Only descendants are reset here; the closed node itself is marked by onClose after
            // its rows are removed.
            temp.itemState = ITEM_STATE_CLOSE;
            closeChild(temp);
        }
    }

    /**
     * Holds one row's views; its fields are filled by ButterKnife.bind in the constructor, before
     * onBindViewHolder can read them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.vIndicator)
        ImageView vIndicator;
        @BindView(R2.id.tvTitle)
        TextView mTextView;
        @BindView(R2.id.vDivider)
        View mDivider;
        @BindView(R2.id.leave2)
        View leave2;
        @BindView(R2.id.leave3)
        View leave3;
        @BindView(R2.id.organize_structure_next)
        ImageView organize_structure_next;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
