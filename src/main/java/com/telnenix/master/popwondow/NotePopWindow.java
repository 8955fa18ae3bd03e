/*
 * Bottom-sheet popup that shows note text in an editable field, with cancel and edit buttons. Edit
 * calls the NoteListener's onDoClick and then closes the popup; cancel only closes it. The
 * listener is read when edit is tapped, so setmNoteListener has to be called before that.
 */
package com.telnenix.master.popwondow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telnenix.master.R;
import com.telnenix.master.utils.interfaceIml.NoteListener;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class NotePopWindow extends BottomPopupView {
    public NotePopWindow(@NonNull Context context) {
        super(context);
    }

    private NoteListener mNoteListener;

    public NoteListener getmNoteListener() {
        return mNoteListener;
    }

    public void setmNoteListener(NoteListener mNoteListener) {
        this.mNoteListener = mNoteListener;
    }

    /**
     * Only this constructor sets content; a null content is shown as an empty note.
     */
    public NotePopWindow(@NonNull Context context, String content) {
        super(context);
        this.content = content;
    }

    private TextView popu_cancel, popu_edit;
    private EditText tv_note_content;
    private String content;

    @Override
    protected void onCreate() {
        super.onCreate();
        popu_cancel = findViewById(R.id.popu_cancel);
        popu_edit = findViewById(R.id.popu_edit);
        tv_note_content = findViewById(R.id.tv_note_content);

        popu_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        popu_edit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs first and the popup closes after; the field's text is not
                // passed to the listener.
                mNoteListener.onDoClick();
                dismiss();
            }
        });
        tv_note_content.setText(content == null ? "" : content);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_note_pop;
    }


    @Override
    protected int getMaxHeight() {
        // Limits the sheet to 85% of the window height, cut down to an int: a 2000-pixel window
        // gives 1700.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }
}
