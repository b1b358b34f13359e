/*
 * Multi-line text editor that requests focus when built and shows the soft keyboard once attached.
 * setText loads content from a TextState and restores or resets the selection. onDraw keeps a
 * LineInfo with one line number per visual line, so wrapped lines share the number of their
 * logical line, counting from the state's current offset. The numbers are rebuilt only when the
 * line count or that offset has changed since the last draw.
 */
package app;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import androidx.appcompat.widget.AppCompatEditText;

public class CodeEditText extends AppCompatEditText {
    private LineInfo lineInfo;
    private TextState textState;
    private int lastStateValue;
    private int lastLineCount;
    private int stateIndex;
    private int textLength;

    public CodeEditText(Context context, AttributeSet attrset) { super(context, attrset); requestFocus(); lineInfo=new LineInfo(); }

    @Override protected void onAttachedToWindow() { super.onAttachedToWindow(); DeviceUtils.showKeyboard(getContext(),this); }

    /**
     * The conditional below has static type CharSequence, so the call goes to the inherited
     * setText(CharSequence) and does not recurse into this overload.
     */
    public void setText(String text) {
        textState=new TextState(text);
        int typedIndex=textState.index, selectionStart=0, selectionEnd=0;
        CharSequence current=(String)textState.texts.get(typedIndex);
        // Only when the state holds no text for its index is the current selection kept; otherwise
        // the caret goes to 0.
        if (current==null) { selectionStart=getSelectionStart(); selectionEnd=getSelectionEnd(); }
        // Re-applies the existing editable content when the state has nothing, and caches the
        // resulting length.
        setText(current!=null?current:getEditableText()); this.textLength=length();
        // Clamps the start into 0..length, falling back to 0, so setSelection is not handed an
        // out-of-range caret.
        int sStart=selectionStart>=0&&selectionStart<=this.textLength?selectionStart:0;
        if (sStart>=0&&sStart<=length()) {
            if (selectionEnd!=selectionStart) setSelection(selectionStart,selectionEnd); else setSelection(sStart);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (this.textState!=null) {
            // Cache hit: same line count and same starting offset means the numbers from the last
            // draw still hold.
            if (this.lastLineCount==getLineCount()&&this.lastStateValue==this.textState.lineNumberOffsets[this.textState.index]) { super.onDraw(canvas); return; }
            this.lastStateValue=this.textState.lineNumberOffsets[this.textState.index];
            this.lastLineCount=getLineCount();
            LineInfo lineInfo=this.lineInfo;
            int currentLine=this.textState.lineNumberOffsets[this.textState.index];
            int lineCount=this.lastLineCount;
            Layout layout=getLayout();
            String editableText=getText().toString();
            boolean[] newLineFlags=new boolean[lineCount];
            lineInfo.lineStarts=new boolean[lineCount];
            lineInfo.lineNumbers=new int[lineCount];
            // Empty text writes only index 0, numbering it 1.
            if (TextUtils.isEmpty(editableText)) { lineInfo.lineStarts[0]=false; lineInfo.lineNumbers[0]=1; }
            else {
                int i=0;
                // Marks the first visual line of every logical line, then numbers the visual lines.
                for (int line=0; line<lineCount; line++) {
                    // A visual line ending in a newline closes a logical line; wrapped lines end
                    // without one.
                    newLineFlags[line]=editableText.charAt(layout.getLineEnd(line)-1)=='\n';
                    if (newLineFlags[line]) {
                        int previous=line-1;
                        while (previous>=0&&!newLineFlags[previous]) previous--;
                        lineInfo.lineStarts[previous+1]=true;
                    }
                }
                // The final logical line may not end in a newline, so its start is found by
                // walking back from the second-to-last visual line.
                int lastPrevious=lineCount-2;
                while (lastPrevious>=0&&!newLineFlags[lastPrevious]) lastPrevious--;
                lineInfo.lineStarts[lastPrevious+1]=true;
                // Example: "ab\n" then "cdef" wrapped over two visual lines gives flags
                // [true,false,false], starts [true,true,false] and, with offset 0, numbers
                // [1,2,2].
                while (i<lineInfo.lineStarts.length) {
                    if (lineInfo.lineStarts[i]) currentLine++;
                    lineInfo.lineNumbers[i]=currentLine;
                    i++;
                }
            }
        }
        super.onDraw(canvas);
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) { return super.onKeyDown(keyCode,event); }
    @Override public boolean onKeyUp(int keyCode, KeyEvent event) { return super.onKeyUp(keyCode,event); }
    @Override public boolean onTextContextMenuItem(int id) { return super.onTextContextMenuItem(id); }
}
