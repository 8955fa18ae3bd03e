/*
 * Wraps one comment's reply list, offering size, indexed access, iteration and the floor number of
 * the last reply.
 */
package com.telnenix.master.utils.comment.bean;

import com.telnenix.master.bean.CommentBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SubComments {

    private List<CommentBean.DataBean.HotBean.ReplyBean> list = new ArrayList<>();

    /**
     * Keeps the given list object itself, so later changes to cmts show through. A null argument
     * becomes an empty list.
     */
    public SubComments(List<CommentBean.DataBean.HotBean.ReplyBean> cmts){
        if (cmts !=null){
            if (list.size() > 0){
                list.clear();
            }
            list = cmts;
        }else{
            list = new ArrayList<CommentBean.DataBean.HotBean.ReplyBean>();
        }
    }

    public int size(){
        return list ==null?0: list.size();
    }

    /**
     * Reads the last reply's floor number; on an empty list this throws IndexOutOfBoundsException.
     */
    public String getFloorNum(){
        return list.get(list.size()-1).getFloor_num();
    }

    public CommentBean.DataBean.HotBean.ReplyBean get(int index){
        return list.get(index);
    }

    public Iterator<CommentBean.DataBean.HotBean.ReplyBean> iterator(){
        return list ==null?null: list.iterator();
    }
}
