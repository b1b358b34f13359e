package o;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirero.android.helpers.CouchTyper;
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo;
import com.prirero.android.ui.inflaters.rowinfo.MessageRowInfo;

import app.BaseRowInflater;
import app.ImageLoader;
import app.Injection;
import common.Initials;

/**
 * Binds message rows. Body, time, unread dot and label are each skipped when their view is missing
 * from the layout.
 */
public final class MessageInflater extends BaseRowInflater<BaseRowInflater.RowViewHolder, BaseRowInfo> {

    public static final class ViewHolder extends BaseRowInflater.RowViewHolder {
        TextView bodyView;
        ImageView orbImageView;
        TextView timeView;
        TextView labelView;

        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public final void bindRow(BaseRowInflater.RowViewHolder holder, BaseRowInfo baseRowInfo) {
        ViewHolder viewHolder = (ViewHolder) holder;
        MessageRowInfo messageRowInfo = (MessageRowInfo) baseRowInfo;
        super.bindRow(viewHolder, messageRowInfo);
        String body = messageRowInfo.body;
        if (viewHolder.bodyView != null) {
            if (!TextUtils.isEmpty(body)) {
                viewHolder.bodyView.setText(body);
                viewHolder.bodyView.setVisibility(0);
            } else {
                // Visibility 4 is INVISIBLE. An empty body keeps its space, so the row layout does
                // not shift. Time and label do the same.
                viewHolder.bodyView.setVisibility(4);
            }
        }
        String time = messageRowInfo.time;
        if (viewHolder.timeView != null) {
            if (!TextUtils.isEmpty(time)) {
                viewHolder.timeView.setText(time);
                viewHolder.timeView.setVisibility(0);
            } else {
                viewHolder.timeView.setVisibility(4);
            }
        }
        if (viewHolder.orbImageView != null) {
            // Any status other than "read", including null, shows the dot. The dot drawable is
            // created once and then reused by the recycled view.
            if (!"read".equals(messageRowInfo.status)) {
                viewHolder.orbImageView.setVisibility(0);
                if (viewHolder.orbImageView.getDrawable() == null) {
                    viewHolder.orbImageView.setImageDrawable(new UnreadDotDrawable());
                }
            } else {
                // Read rows use GONE (8), so the dot takes no space.
                viewHolder.orbImageView.setVisibility(8);
            }
        }
        String label = messageRowInfo.label;
        if (viewHolder.labelView != null) {
            if (!TextUtils.isEmpty(label)) {
                viewHolder.labelView.setText(label);
                TextView textView = viewHolder.labelView;
                // The content description is the title followed by the label, separated by a
                // space.
                StringBuilder sb = new StringBuilder();
                sb.append(messageRowInfo.title);
                sb.append(" ");
                sb.append(messageRowInfo.label);
                textView.setContentDescription(sb.toString());
                viewHolder.labelView.setVisibility(0);
            } else {
                viewHolder.labelView.setVisibility(4);
            }
        }
        ImageView imageView = viewHolder.image;
        // When hide_img in the templates is true, the sender image is hidden. Otherwise its
        // visibility is left as it was.
        Boolean hideImage = CouchTyper.toBoolean(getRenderableNavDoc().getMustacheTemplates().get("hide_img"));
        if (hideImage != null && hideImage.booleanValue()) {
            imageView.setVisibility(8);
        }
    }

    @Override
    public final void bindImage(String imageUrl, ImageView imageView, BaseRowInfo baseRowInfo, String placeholder) {
        String placeholderUrl;
        final MessageRowInfo messageRowInfo = (MessageRowInfo) baseRowInfo;
        if (imageView != null) {
            if (!TextUtils.isEmpty(imageUrl) || !TextUtils.isEmpty(placeholder)) {
                imageView.setVisibility(0);
                if (imageView.getTag(com.prirero.wipo.R.id.no_placeholder) != null) {
                    imageView.setImageBitmap(null);
                    return;
                }
                // An empty placeholder falls back to the no-photo icon URL.
                if (TextUtils.isEmpty(placeholder)) {
                    placeholderUrl = ImageLoader.resolveUrl("icon.nophoto/file.png", Injection.eventSession(), false);
                } else {
                    placeholderUrl = ImageLoader.resolveUrl(placeholder, Injection.eventSession(), false);
                }
                final boolean useInitialsAvatar = Injection.eventSession().getShouldShowInitials();
                // A null URL, or the no-photo icon while initials avatars are on, shows an
                // initials background instead of starting a load.
                if (imageUrl == null || (imageUrl.contains("icon.nophoto/file.png") && useInitialsAvatar)) {
                    if (!(imageView == null || messageRowInfo == null)) {
                        imageView.setBackground(AvatarDrawables.INSTANCE.forInitials(Initials.from(messageRowInfo.title)));
                    }
                    return;
                }
                // On a failed load, fall back to an initials background when enabled
                ImageLoader.ImageLoadListener listener = new ImageLoader.ImageLoadListener() {
                    @Override
                    public final void onLoadingFailed(Exception exc) {
                        super.onLoadingFailed(exc);
                        if (useInitialsAvatar) {
                            if (!(imageView == null || messageRowInfo == null)) {
                                imageView.setBackground(AvatarDrawables.INSTANCE.forInitials(Initials.from(messageRowInfo.title)));
                            }
                        }
                    }
                };
                // With initials avatars on, no placeholder URL is passed to the loader.
                if (useInitialsAvatar) {
                    placeholderUrl = null;
                }
                ImageLoader.loadImageWithFlag(imageUrl, imageView, placeholderUrl, true, listener);
            } else {
                imageView.setImageBitmap(null);
            }
        }
    }

    @Override
    public final void applyTheme(BaseRowInflater.RowViewHolder holder, BaseRowInfo baseRowInfo) {
        ViewHolder viewHolder = (ViewHolder) holder;
        MessageRowInfo messageRowInfo = (MessageRowInfo) baseRowInfo;
        super.applyTheme(viewHolder, messageRowInfo);
        if (viewHolder.labelView != null) {
            ((GradientDrawable) viewHolder.labelView.getBackground()).setColor(ColorStateList.valueOf(messageRowInfo.labelBackgroundColor));
            viewHolder.labelView.setTextColor(ColorStateList.valueOf(messageRowInfo.labelTextColor));
        }
    }

    @Override
    public final BaseRowInflater.RowViewHolder createHolder(View view) {
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.title = (TextView) view.findViewById(com.prirero.wipo.R.id.title);
        viewHolder.subtitle = (TextView) view.findViewById(com.prirero.wipo.R.id.subtitle);
        viewHolder.image = (ImageView) view.findViewById(com.prirero.wipo.R.id.image_sender);
        viewHolder.badge = (TextView) view.findViewById(com.prirero.wipo.R.id.badge);
        viewHolder.bodyView = (TextView) view.findViewById(com.pspdfkit.R.id.body);
        viewHolder.timeView = (TextView) view.findViewById(com.prirero.wipo.R.id.time);
        viewHolder.orbImageView = (ImageView) view.findViewById(com.prirero.wipo.R.id.image_orb);
        viewHolder.labelView = (TextView) view.findViewById(com.prirero.wipo.R.id.label);
        return viewHolder;
    }
}
