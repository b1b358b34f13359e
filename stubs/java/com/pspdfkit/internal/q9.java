// Stand-in for the PDF SDK, which no registry serves; the font list of the property inspector's font
// picker: one row per font, showing its name (the font shown marked selected); a tapped row tells the
// listener its font.
package com.pspdfkit.internal;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pspdfkit.ui.inspector.views.FontPickerInspectorView;

import java.util.ArrayList;
import java.util.List;

import o.FontItem;

public class q9 extends RecyclerView.Adapter<q9.a> {
  static final class a extends RecyclerView.ViewHolder {
    final TextView name;

    a(TextView name) {
      super(name);
      this.name = name;
    }
  }

  private final Context context;
  private final List<FontItem> fonts;
  private final FontPickerInspectorView.BuiltInFictitiousFunctionClassFactory listener;
  private FontItem selected;

  public q9(Context context, RecyclerView list, List<FontItem> fonts, FontItem selected, FontPickerInspectorView.BuiltInFictitiousFunctionClassFactory listener) {
    this.context = context;
    this.fonts = new ArrayList<>(fonts);
    this.selected = selected;
    this.listener = listener;
  }

  @Override
  public a onCreateViewHolder(ViewGroup parent, int viewType) {
    TextView name = new TextView(context);
    name.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return new a(name);
  }

  @Override
  public void onBindViewHolder(a holder, int position) {
    FontItem font = fonts.get(position);
    holder.name.setText(font.name);
    holder.name.setSelected(font.equals(selected));
    holder.name.setOnClickListener(view -> {
      selected = font;
      notifyDataSetChanged();
      if (listener != null) {
        listener.onFontSelected(font);
      }
    });
  }

  @Override
  public int getItemCount() {
    return fonts.size();
  }
}
