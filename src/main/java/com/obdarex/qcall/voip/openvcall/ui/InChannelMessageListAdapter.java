package com.obdarex.qcall.voip.openvcall.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdarex.qcall.voip.openvcall.model.Message;

import java.util.ArrayList;

/**
 * Shows the in-channel messages, one line each: "sender: text", or the text alone when the
 * sender has no name. The list is the caller's and is read as it stands.
 */
public class InChannelMessageListAdapter extends RecyclerView.Adapter<InChannelMessageListAdapter.MessageHolder> {
    private final Context mContext;
    private final ArrayList<Message> mMsgList;

    public InChannelMessageListAdapter(Context context, ArrayList<Message> list) {
        mContext = context;
        mMsgList = list;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is a bare TextView, so the holder keeps the view itself as its text field and no
        // layout is inflated.
        TextView view = new TextView(mContext);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MessageHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        // position is below getItemCount(), which reads the same list, so the list must not change
        // between a size check and the bind without the adapter being told.
        Message msg = mMsgList.get(position);
        // A null sender, or a sender whose name is null or empty, falls back to the content alone.
        String sender = msg.getSender() == null ? null : msg.getSender().name;
        holder.text.setText(TextUtils.isEmpty(sender) ? msg.getContent() : sender + ": " + msg.getContent());
    }

    @Override
    public int getItemCount() {
        return mMsgList.size();
    }

    /** Stable per message object, so a message keeps its id when older ones are dropped. */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(mMsgList.get(position));
    }

    static class MessageHolder extends RecyclerView.ViewHolder {
        final TextView text;

        MessageHolder(TextView view) {
            super(view);
            text = view;
        }
    }
}
