/*
 * Renders one incoming chat message inside a list row and forwards taps and long presses on its
 * parts to the adapter's listener. The constructor inflates the row, looks up every child view
 * once and attaches position-based click handlers. setData is then called for each bind and shows
 * one content section, chosen by the message type string, while hiding the others. For "system"
 * messages the content is inline markup of the form a(name('p1','p2'))[label]: generateMultiText
 * strips each a(...) prefix, keeps the bracketed label and makes it a clickable span that reports
 * the method name and quoted parameters through OnClickableSpanItemClick. Positions are read from
 * itemView's tag at click time, so the adapter must keep that tag current for each bind.
 */
package cn.com.solvovex.moac.im.adapter.holder;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.im.adapter.ChatAdapter;
import cn.com.solvovex.moac.im.enity.MessageInfo;
import cn.com.solvovex.moac.im.widget.BubbleImageView;
import cn.com.solvovex.moac.im.widget.GifTextView;
import cn.com.solvovex.moac.utils.DateUtil;
import cn.com.solvovex.moac.utils.DateUtils;
import cn.com.solvovex.moac.utils.FileUtils;
import cn.com.solvovex.moac.utils.GlideUtils;
import cn.com.solvovex.moac.utils.SizeUtil;
import cn.com.solvovex.moac.utils.Utils;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holder for the received-message row layout. All view fields are assigned once by findViewByIds
 * and reused across binds, which is why setData sets the visibility of every section on every
 * call.
 */
public class ChatAcceptViewHolder extends BaseViewHolder<MessageInfo> {
    private static final String TAG = "ChatAcceptViewHolder";
    BubbleImageView chatItemContentImage;
    TextView chatItemDate;
    ImageView chatItemHeader;
    GifTextView chatItemContentText;
    ImageView chatItemVoice;
    TextView chatItemVoiceTime;
    /**
     * Container shared by the text, audio, cs and default branches, so its click listener is
     * reassigned or cleared on each bind.
     */
    LinearLayout chatItemLayoutContent;
    LinearLayout chatItemLayoutFile;
    ImageView ivFileType;
    TextView tvFileName;
    TextView tvFileSize;
    LinearLayout chatItemLayoutContact;
    TextView tvContactPhone, tvLinkSubject, tvLinkText, tvContactName, tvLocationName, tvLocationAddress,tvTalkerName;

    LinearLayout chatItemLayoutLink, chatItemLayoutLocation,chatItemLayoutText;

    ImageView ivContactAvatar, ivLinkPicture;
    /**
     * Receives every row click and long press along with the position taken from itemView's tag.
     * It is never null-checked, so it must be non-null by the time any listener can fire.
     */
    private ChatAdapter.onItemClickListener onItemClickListener;
    /**
     * Passed through to GifTextView.setSpanText when text is rendered; this class never posts to
     * it itself.
     */
    private Handler handler;
    /**
     * Receives taps on spans in system messages. It may be null, and in that case span taps do
     * nothing.
     */
    private OnClickableSpanItemClick onClickableSpanItemClick;
    /**
     * Context of the parent list view, used for Glide requests and for resolving the span link
     * color.
     */
    private Context mContext;

    /**
     * Listeners are attached before the callback fields are assigned. This works because every
     * handler reads onItemClickListener only when a click happens, and by then the constructor has
     * finished.
     */
    public ChatAcceptViewHolder(ViewGroup viewGroup, ChatAdapter.onItemClickListener onItemClickListener,
                                Handler handler, OnClickableSpanItemClick onClickableSpanItemClick) {
        // attachToRoot is false because the list attaches the row itself; passing the parent still
        // lets the layout params of item_chat_accept resolve against it.
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chat_accept, viewGroup, false));
        // Must run before setItemLongClick and setItemClick, which dereference the view fields it
        // fills.
        findViewByIds(itemView);
        setItemLongClick();
        setItemClick();
        mContext = viewGroup.getContext();
        this.onItemClickListener = onItemClickListener;
        this.handler = handler;
        this.onClickableSpanItemClick = onClickableSpanItemClick;
    }

    /**
     * Looks up each child view once. The parameter and itemView are the same view here, so the
     * first two lookups, which read itemView, behave like the rest. An id absent from
     * item_chat_accept leaves its field null, and the later setVisibility calls on that field
     * would throw.
     */
    private void findViewByIds(View view) {
        tvTalkerName = itemView.findViewById(R.id.tv_talker_name);
        tvMessageTime = itemView.findViewById(R.id.tv_message_time);
        chatItemDate = view.findViewById(R.id.chat_item_date);
        chatItemHeader = view.findViewById(R.id.chat_item_header);
        chatItemContentText = view.findViewById(R.id.chat_item_content_text);
        chatItemContentImage = view.findViewById(R.id.chat_item_content_image);

        chatItemVoice = view.findViewById(R.id.chat_item_voice);
        chatItemLayoutContent = view.findViewById(R.id.chat_item_layout_content);//audio
        chatItemVoiceTime = view.findViewById(R.id.chat_item_voice_time);
        chatItemLayoutFile = view.findViewById(R.id.chat_item_layout_file);//file
        ivFileType = view.findViewById(R.id.iv_file_type);
        tvFileName = view.findViewById(R.id.tv_file_name);
        tvFileSize = view.findViewById(R.id.tv_file_size);

        chatItemLayoutContact = view.findViewById(R.id.chat_item_layout_contact); //contact
        tvContactPhone = view.findViewById(R.id.tv_contact_phone);
        tvContactName = view.findViewById(R.id.tv_contact_name);
        chatItemLayoutLink = view.findViewById(R.id.chat_item_layout_link);//link
        tvLinkSubject = view.findViewById(R.id.tv_link_subject);
        tvLinkText = view.findViewById(R.id.tv_link_text);
        ivLinkPicture = view.findViewById(R.id.iv_link_picture);

        ivContactAvatar = view.findViewById(R.id.iv_contact_avatar);
        tvContactLabel = view.findViewById(R.id.tv_contact_label);
        chatItemLayoutLocation = view.findViewById(R.id.chat_item_layout_location);
        tvLocationName = view.findViewById(R.id.tv_location_name);
        tvLocationAddress = view.findViewById(R.id.tv_location_address);

        chatItemLayoutText = view.findViewById(R.id.chat_item_layout_text);
        tvMultiText = view.findViewById(R.id.tv_multi_text);


    }


    /**
     * Declared here but filled by findViewByIds like the fields above.
     */
    TextView tvMessageTime, tvMultiText,tvContactLabel;

    /**
     * Binds one message: header data first, then one branch per message type. Every branch sets
     * all ten content views to VISIBLE or GONE, so nothing from a previous binding of a recycled
     * holder stays on screen. A newly added section must likewise be hidden in every branch.
     */
    @Override
    public void setData(final MessageInfo messageInfo) {
        // The date header and the per-message time both come from the same getTime value,
        // formatted through two different utilities.
        chatItemDate.setText(DateUtils.converTime(messageInfo.getTime()));
        tvTalkerName.setText(messageInfo.getUsername());
        tvMessageTime.setText(DateUtil.getMillon(messageInfo.getTime()));
        // The avatar request uses the GlideUtils options and is tied to mContext's lifecycle.
        Glide.with(mContext).load(messageInfo.getAvatar())
                .apply(GlideUtils.getGlideOptions()).into(chatItemHeader);
        // A new listener is set on each bind. The position is read at click time rather than
        // captured, so a row that has moved reports its current tag.
        chatItemHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast assumes the adapter stored an Integer tag; a tag of any other type
                // throws ClassCastException here.
                onItemClickListener.onHeaderClick((Integer) itemView.getTag());
            }
        });
        String messageInfoType = messageInfo.getMessageType();
        // A switch on a String throws NullPointerException when getMessageType returns null, so
        // the type must always be set. Unknown non-null values fall through to default.
        switch (messageInfoType) {
            case "text":
                chatItemVoice.setVisibility(View.GONE);
                chatItemVoiceTime.setVisibility(View.GONE);
                chatItemContentImage.setVisibility(View.GONE);
                chatItemLayoutContact.setVisibility(View.GONE);
                chatItemLayoutFile.setVisibility(View.GONE);
                chatItemLayoutLink.setVisibility(View.GONE);
                chatItemLayoutLocation.setVisibility(View.GONE);
                chatItemLayoutText.setVisibility(View.GONE);
                chatItemContentText.setVisibility(View.VISIBLE);
                chatItemLayoutContent.setVisibility(View.VISIBLE);
                // Clears the handler that the audio branch installs on this shared container, so a
                // text bubble on a recycled holder does not report onVoiceClick.
                chatItemLayoutContent.setOnClickListener(null);
                chatItemContentText.setSpanText(handler, messageInfo.getText(), true);

                break;
            case "img":
                chatItemVoice.setVisibility(View.GONE);
                chatItemLayoutContent.setVisibility(View.GONE);
                chatItemVoiceTime.setVisibility(View.GONE);
                chatItemContentText.setVisibility(View.GONE);
                chatItemLayoutFile.setVisibility(View.GONE);
                chatItemContentImage.setVisibility(View.VISIBLE);
                chatItemLayoutContact.setVisibility(View.GONE);
                chatItemLayoutLink.setVisibility(View.GONE);
                chatItemLayoutLocation.setVisibility(View.GONE);
                chatItemLayoutText.setVisibility(View.GONE);
                Glide.with(mContext).load(messageInfo.getImageUrl()).into(chatItemContentImage);
                chatItemContentImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onImageClick(chatItemContentImage, (Integer) itemView.getTag());
                    }
                });
                break;
            case "audio":
                chatItemVoice.setVisibility(View.VISIBLE);
                chatItemLayoutContent.setVisibility(View.VISIBLE);
                chatItemContentText.setVisibility(View.GONE);
                chatItemVoiceTime.setVisibility(View.VISIBLE);
                chatItemContentImage.setVisibility(View.GONE);
                chatItemLayoutContact.setVisibility(View.GONE);
                chatItemLayoutLink.setVisibility(View.GONE);
                chatItemLayoutFile.setVisibility(View.GONE);
                chatItemLayoutLocation.setVisibility(View.GONE);
                chatItemLayoutText.setVisibility(View.GONE);
                // The stored voice time is multiplied by 1000 before formatting; for example, 5
                // becomes 5000L, which is then passed to Utils.formatTime.
                chatItemVoiceTime.setText(Utils.formatTime(Long.valueOf(messageInfo.getVoiceTime() * 1000L)));
                // The whole container is the tap target, but the voice icon view is what gets
                // passed to onVoiceClick.
                chatItemLayoutContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onVoiceClick(chatItemVoice, (Integer) itemView.getTag());
                    }
                });
                break;
            case "file":
                chatItemVoice.setVisibility(View.GONE);
                chatItemContentText.setVisibility(View.GONE);
                chatItemContentImage.setVisibility(View.GONE);
                chatItemVoiceTime.setVisibility(View.GONE);
                chatItemLayoutContent.setVisibility(View.GONE);
                chatItemLayoutContact.setVisibility(View.GONE);
                chatItemLayoutLink.setVisibility(View.GONE);
                chatItemLayoutLocation.setVisibility(View.GONE);
                chatItemLayoutText.setVisibility(View.GONE);
                chatItemLayoutFile.setVisibility(View.VISIBLE);
                // The displayed name is derived from getContent, while the fallback icon choice
                // below uses getFileName.
                tvFileName.setText(FileUtils.getReceiveFileName(messageInfo.getContent()));
                // Any exception from the size conversion or the type lookup, such as a null type
                // string, is printed and ends the block. When that happens, the icon is not
                // updated for this item.
                try {
                    tvFileSize.setText(SizeUtil.BTrim.convert(messageInfo.getFileSize()));
                    // Lowercasing makes the match case-insensitive, so "DOCX" and "docx" both
                    // select icon_file_word.
                    switch (FileUtils.getFileType(FileUtils.getReceiveFileName(messageInfo.getContent())).toLowerCase()) {
                        case "doc":
                        case "docx":
                            ivFileType.setImageResource(R.mipmap.icon_file_word);
                            break;
                        case "ppt":
                        case "pptx":
                            ivFileType.setImageResource(R.mipmap.icon_file_ppt);
                            break;
                        case "xls":
                        case "xlsx":
                            ivFileType.setImageResource(R.mipmap.icon_file_excel);
                            break;
                        case "pdf":
                            ivFileType.setImageResource(R.mipmap.icon_file_pdf);
                            break;
                        case "rar":
                        case "zip":
                            ivFileType.setImageResource(R.mipmap.icon_file_zip);
                            break;
                        case "jpg":
                        case "jpeg":
                        case "png":
                        case "bmp":
                            ivFileType.setImageResource(R.mipmap.icon_file_img);
                            break;
                        // Unlisted extensions fall back to the message's own file name:
                        // icon_file_other when that name is null or empty, otherwise whatever
                        // FileUtils.getIconByType returns for it.
                        default:
                            if (TextUtils.isEmpty(messageInfo.getFileName())) {
                                ivFileType.setImageResource(R.mipmap.icon_file_other);
                            } else {
                                ivFileType.setImageResource(FileUtils.getIconByType(messageInfo.getFileName()));
                            }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case "contact":
                chatItemVoice.setVisibility(View.GONE);
                chatItemContentText.setVisibility(View.GONE);
                chatItemContentImage.setVisibility(View.GONE);
                chatItemVoiceTime.setVisibility(View.GONE);
                chatItemLayoutContent.setVisibility(View.GONE);
                chatItemLayoutFile.setVisibility(View.GONE);
                chatItemLayoutLink.setVisibility(View.GONE);
                chatItemLayoutLocation.setVisibility(View.GONE);
                chatItemLayoutText.setVisibility(View.GONE);
                chatItemLayoutContact.setVisibility(View.VISIBLE);
                // getContactType must not be null. Values other than "app" and "phone" leave
                // tvContactLabel with whatever text it already held.
                if (messageInfo.getContactType().equals("app")) {
                    tvContactLabel.setText(R.string.label_contact_app);

                } else if (messageInfo.getContactType().equals("phone")) {
                    tvContactLabel.setText(R.string.label_contact_phone);

                }

                Glide.with(mContext).
                        load(messageInfo.getContactAvatar()).
                        apply(GlideUtils.getGlideOptions()).
                        into(ivContactAvatar);
                // setText accepts null and shows empty text, so missing contact fields render
                // blank.
                tvContactName.setText(messageInfo.getContactName());
                tvContactPhone.setText(messageInfo.getContactPhoneNumber());

                break;
            case "link":
                chatItemVoice.setVisibility(View.GONE);
                chatItemContentText.setVisibility(View.GONE);
                chatItemContentImage.setVisibility(View.GONE);
                chatItemVoiceTime.setVisibility(View.GONE);
                chatItemLayoutContent.setVisibility(View.GONE);
                chatItemLayoutFile.setVisibility(View.GONE);
                chatItemLayoutContact.setVisibility(View.GONE);
                chatItemLayoutLocation.setVisibility(View.GONE);
                chatItemLayoutText.setVisibility(View.GONE);
                chatItemLayoutLink.setVisibility(View.VISIBLE);
                tvLinkSubject.setText(messageInfo.getLinkTitle());
                tvLinkText.setText(messageInfo.getLinkDigest());
                // The link thumbnail uses options built around icon_url_default, unlike the other
                // Glide loads in this method.
                Glide.with(mContext).
                        load(messageInfo.getLinkPicUrl()).
                        apply(GlideUtils.getGlideOptions(R.mipmap.icon_url_default)).
                        into(ivLinkPicture);

                break;
            case "location":
                chatItemVoice.setVisibility(View.GONE);
                chatItemContentText.setVisibility(View.GONE);
                chatItemContentImage.setVisibility(View.GONE);
                chatItemVoiceTime.setVisibility(View.GONE);
                chatItemLayoutContent.setVisibility(View.GONE);
                chatItemLayoutFile.setVisibility(View.GONE);
                chatItemLayoutContact.setVisibility(View.GONE);
                chatItemLayoutLink.setVisibility(View.GONE);
                chatItemLayoutText.setVisibility(View.GONE);
                // Only the text is filled here; the tap handling for this section is attached once
                // in setItemClick.
                chatItemLayoutLocation.setVisibility(View.VISIBLE);
                tvLocationName.setText(messageInfo.getLocationName());
                tvLocationAddress.setText(messageInfo.getLocationDigest());


                break;
            case "system":
                chatItemVoice.setVisibility(View.GONE);
                chatItemVoiceTime.setVisibility(View.GONE);
                chatItemContentImage.setVisibility(View.GONE);
                chatItemLayoutContact.setVisibility(View.GONE);
                chatItemLayoutFile.setVisibility(View.GONE);
                chatItemLayoutLink.setVisibility(View.GONE);
                chatItemLayoutLocation.setVisibility(View.GONE);

                chatItemContentText.setVisibility(View.GONE);
                chatItemLayoutContent.setVisibility(View.GONE);

                chatItemLayoutText.setVisibility(View.VISIBLE);
                // LinkMovementMethod is required for ClickableSpan.onClick to fire on a tap in a
                // TextView. Without it, the labels would render colored but would not respond.
                tvMultiText.setMovementMethod(LinkMovementMethod.getInstance());
                // The content is parsed as inline markup; generateMultiText describes the token
                // format and the offset handling.
                tvMultiText.setText(generateMultiText(messageInfo.getContent()));

                break;
            case "cs":
                chatItemVoice.setVisibility(View.GONE);
                chatItemVoiceTime.setVisibility(View.GONE);
                chatItemContentImage.setVisibility(View.GONE);
                chatItemLayoutContact.setVisibility(View.GONE);
                chatItemLayoutFile.setVisibility(View.GONE);
                chatItemLayoutLink.setVisibility(View.GONE);
                chatItemLayoutLocation.setVisibility(View.GONE);
                chatItemLayoutText.setVisibility(View.GONE);

                chatItemContentText.setVisibility(View.VISIBLE);
                chatItemLayoutContent.setVisibility(View.VISIBLE);
                chatItemLayoutContent.setOnClickListener(null);
                // When handleImplicitLink returns false, the bubble shows a fixed placeholder
                // string instead.
                boolean isMatchType = handleImplicitLink(chatItemContentText, messageInfo.getContent());
                if (!isMatchType) {
                    chatItemContentText.setText("[\u6682\u4e0d\u652f\u6301\u7684\u6d88\u606f\u4f53\u7c7b\u578b]");
                }
                break;
            // Any other type reuses the text bubble layout and ends with a fixed notice string as
            // its text.
            default:
                chatItemVoice.setVisibility(View.GONE);
                chatItemVoiceTime.setVisibility(View.GONE);
                chatItemContentImage.setVisibility(View.GONE);
                chatItemLayoutContact.setVisibility(View.GONE);
                chatItemLayoutFile.setVisibility(View.GONE);
                chatItemLayoutLink.setVisibility(View.GONE);
                chatItemLayoutLocation.setVisibility(View.GONE);
                chatItemLayoutText.setVisibility(View.GONE);

                chatItemContentText.setSpanText(handler, messageInfo.getText(), true);
                chatItemContentText.setVisibility(View.VISIBLE);
                chatItemLayoutContent.setVisibility(View.VISIBLE);
                chatItemLayoutContent.setOnClickListener(null);
                chatItemContentText.setText("[\u7cfb\u7edf]:\u4e0d\u652f\u6301\u6d88\u606f\u7c7b\u578b");

                break;
        }
    }



    /**
     * Each long press reports the pressed view and the row position from the tag. Returning true
     * consumes the event, so a click listener on the same view does not also fire on release.
     */
    public void setItemLongClick() {
        chatItemLayoutContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemClickListener.onLongClickItem(v, (Integer) itemView.getTag());
                return true;
            }
        });

        chatItemContentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemClickListener.onLongClickText(v, (Integer) itemView.getTag());
                return true;
            }
        });

        chatItemContentImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemClickListener.onLongClickImage(v, (Integer) itemView.getTag());
                return true;
            }
        });

        chatItemLayoutFile.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemClickListener.onLongClickFile(v, (Integer) itemView.getTag());
                return true;
            }
        });
        chatItemLayoutContact.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                onItemClickListener.onLongClickContact(view, (Integer) itemView.getTag());
                return true;
            }
        });
        chatItemLayoutLink.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                onItemClickListener.onLongClickLink(view, (Integer) itemView.getTag());
                return true;
            }
        });
        chatItemLayoutLocation.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                onItemClickListener.onLongClickLocation(view, (Integer) itemView.getTag());
                return true;
            }
        });
    }

    /**
     * Registers tap handlers once per holder, reading the position from the tag only when a tap
     * happens. The link, contact and location sections are not rewired in setData, so these
     * handlers stay in effect for every bind.
     */
    public void setItemClick() {
        chatItemContentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onImageClick(chatItemContentImage, (Integer) itemView.getTag());
            }
        });

        chatItemLayoutFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onVoiceClick(chatItemVoice, (Integer) itemView.getTag());
            }
        });

        chatItemLayoutFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onFileClick(v, (Integer) itemView.getTag());
            }
        });

        chatItemLayoutLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onLinkClick(v, (Integer) itemView.getTag());
            }
        });

        chatItemLayoutContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onContactClick(v, (Integer) itemView.getTag());
            }
        });

        chatItemLayoutLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onLocationClick(v, (Integer) itemView.getTag());
            }
        });
    }

    /**
     * Callback contract for span taps. The constants are the method names that markup may carry,
     * and all of them except METHOD_DEFAULT form the allow-list built in getSupportList.
     */
    public interface OnClickableSpanItemClick {
        String SHOW_RENWU_TREE_RES = "showRenWuTreeRES";
        String SHOW_RICHENG_DETL = "showRiChengDetl";
        String SHOW_HUIYI_BY_TREE = "showHuiYiByTree";
        String SHOW_ATTACHTO_FOR_PUB = "viewAttachForPub";
        String DOWNLOAD_ZLF = "downloadZlF";
        String COLLECTION_ZLF = "collectionZlF";
        String OPEN_TASK_FROM_DIV = "openTaskFromDIV";
        String OPEN_TASK_BY_TID = "openTaskByTidForGlo";
        String OPEN_GW_BY_ID = "showGongWenFromDIV";
        String OPEN_PROJECT = "showXmTreeByDiv";
        String FUNC_COMMON = "doFuncByIm";
        /**
         * Sent, with null params, for any method name in the markup that is outside the
         * allow-list.
         */
        String METHOD_DEFAULT = "default";
        String OPEN_JSP = "openJsp";

        /**
         * methodName is either an allowed name or METHOD_DEFAULT. params holds the single-quoted
         * arguments in order with their quotes removed, or null when methodName is METHOD_DEFAULT.
         */
        void onMethodClick(String methodName, List<String> params);
    }

    /**
     * One span per clickable label, carrying the method and parameters parsed from its token.
     */
    private class MyClickableSpan extends ClickableSpan {
        String method;
        List<String> params;
        /**
         * Time of this span's last dispatched click in elapsedRealtime milliseconds. It starts at
         * 0, and each new bind of a system message creates fresh spans with their own value.
         */
        long lastClickTime;

        public MyClickableSpan(String method, List<String> params) {
            this.method = method;
            this.params = params;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // super applies the default link styling first, and then the color is replaced with
            // colorPrimary; the underline set by super remains.
            ds.setColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        }

        @Override
        public void onClick(View widget) {
            if (onClickableSpanItemClick != null) {
                // The callback is delivered directly, throttled to the first click in each
                // two-second window. Nothing is dispatched when no listener was given to the
                // constructor.
                long now = SystemClock.elapsedRealtime();
                if (now - lastClickTime >= TimeUnit.SECONDS.toMillis(2)) {
                    lastClickTime = now;
                    onClickableSpanItemClick.onMethodClick(method, params);
                }
            }
        }
    }


    /**
     * Returns the stripped text with a span over each bracketed label. Matching runs over the
     * original content while spans are placed in the stripped copy, so each position must be
     * shifted left by the total length of all a(...) prefixes before it.
     */
    private SpannableString generateMultiText(String content) {
        List<String> methodSupportList = getSupportList();
        // Stripped copy in which every a(...) prefix is removed, including prefixes that have no
        // label after them.
        String _content = generateNewContent(content);
        SpannableString spannableString = new SpannableString(_content);
        // A token is "a(", an optional word-character name, "(", any characters except ')', "))",
        // and then a bracketed label containing no ']'. Parameters therefore cannot contain ')'.
        String patternClickStr = "(a\\((\\w)*\\()([^\\)])*(\\)\\))(\\[[^\\]]*\\])";
        Pattern pattern = Pattern.compile(patternClickStr);
        Matcher matcher = pattern.matcher(content);
        // length of the a(...) prefixes already removed from the displayed text
        int globalOffset = 0;
        while (matcher.find()) {
            // The offset is recomputed from the text before this match by stripping it the same
            // way. For "Hi a(openJsp('p1'))[Go]!", the first match starts at 3, and "Hi " strips
            // to 3 characters, so the offset is 0. A later token preceded by that 16-character
            // prefix gets an offset of 16.
            globalOffset = matcher.start() - generateNewContent(content.substring(0, matcher.start())).length();
            String realClickStr = matcher.group();
            String patternBefore = "^a\\(\\w+";
            Pattern pattern1 = Pattern.compile(patternBefore);
            Matcher matcher1 = pattern1.matcher(realClickStr);

            // If no method name follows "a(", as in a(()[x], no span is set. Its removed prefix is
            // still counted in globalOffset for later tokens.
            if (matcher1.find()) {
                List<String> paramList = new ArrayList<>();
                // Collects every single-quoted run anywhere in the token, lazily, so 'p1','p2'
                // yields p1 and p2. Quoted text inside the label is collected as well.
                String patternParams = "\\'.*?\\'";
                Pattern pattern2 = Pattern.compile(patternParams);
                Matcher matcher2 = pattern2.matcher(realClickStr);
                while (matcher2.find()) {
                    String paramStr = matcher2.group();
                    paramList.add(paramStr.substring(1, paramStr.length() - 1));
                }
                //方法名称
                String methodStr = matcher1.group().substring(2);
                // The name is the word characters after "a(", for example "openJsp" from
                // "a(openJsp". contains is case-sensitive, so "openjsp" takes the default branch.
                if (methodSupportList.contains(methodStr)) {
                    //白名单内
                    MyClickableSpan clickableSpan = new MyClickableSpan(methodStr, paramList);
                    // "\[.+\]" needs at least one character between the brackets, so a label "[]"
                    // gets no span and stays as plain text.
                    String patternLast = "\\[.+\\]";
                    Pattern pattern3 = Pattern.compile(patternLast);
                    Matcher matcher3 = pattern3.matcher(realClickStr);
                    if (matcher3.find()) {
                        int index = matcher3.start();
                        // In the example, start = 3 - 0 = 3, the label's position in the stripped
                        // text "Hi [Go]!".
                        int start = matcher.start() - globalOffset;
                        // matcher.end() is 23, since the token spans 3 to 23, and the '[' sits at
                        // index 16 within the token. So end = 23 - 16 - 0 = 7, and the span covers
                        // "[Go]" at 3..6, brackets included.
                        int end = matcher.end() - index - globalOffset;
                        // The top of the loop recomputes globalOffset for the next match, so this
                        // value lasts only until then.
                        globalOffset = globalOffset + index;
                        spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                } else {
                    //不在白名单，使用默认方法
                    String patternLast = "\\[.+\\]";
                    Pattern pattern3 = Pattern.compile(patternLast);
                    Matcher matcher3 = pattern3.matcher(realClickStr);
                    // Unlisted names still get a clickable label, but the callback receives
                    // METHOD_DEFAULT and null params instead of the name from the markup.
                    MyClickableSpan clickableSpan = new MyClickableSpan(OnClickableSpanItemClick.METHOD_DEFAULT, null);

                    if (matcher3.find()) {
                        int index = matcher3.start();
                        int start = matcher.start() - globalOffset;
                        int end = matcher.end() - index - globalOffset;
                        globalOffset = globalOffset + index;
                        spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }

                }
            }
        }
        // Content with no tokens comes back as the original text with no spans.
        return spannableString;
    }

    /**
     * Removes every a(...) prefix from content and returns the rest, keeping labels and
     * surrounding text. generateMultiText calls it both on the whole content and on each text
     * prefix, so the two calls must strip in the same way for the offsets to line up.
     */
    private String generateNewContent(String content) {
        String beforePatternStr = "(a\\((\\w)*\\()([^\\)])*(\\)\\))";
        Pattern pattern = Pattern.compile(beforePatternStr);
        Matcher matcher = pattern.matcher(content);
        // For example, "Hi a(openJsp('p1'))[Go]!" becomes "Hi [Go]!".
        String contentWithoutBefore = matcher.replaceAll("");

        List<String> methodSupportList = getSupportList();
        String patternClickStr = "(a\\((\\w)*\\()([^\\)])*(\\)\\))(\\[[^\\]]*\\])";
        Pattern pattern1 = Pattern.compile(patternClickStr);
        Matcher matcher1 = pattern1.matcher(content);
        while (matcher1.find()) {
            String realClickStr = matcher1.group();
            String patternBefore = "^a\\(\\w+";
            Pattern pattern2 = Pattern.compile(patternBefore);
            Matcher matcher2 = pattern2.matcher(realClickStr);
            if (matcher2.find()) {
                //方法名称
                String methodStr = matcher2.group().substring(2);
                if (methodSupportList.contains(methodStr)) {
                    //白名单内
                    String patternLast = "\\[.+\\]";
                    Pattern pattern3 = Pattern.compile(patternLast);
                    Matcher matcher3 = pattern3.matcher(realClickStr);
                    if (matcher3.find()) {
                        int index = matcher3.start();
                    }
                }
            }
        }
        return contentWithoutBefore;
    }

    /**
     * Builds a new allow-list on every call, holding the twelve names from
     * OnClickableSpanItemClick other than METHOD_DEFAULT. Matching against it is exact and
     * case-sensitive.
     */
    private List<String> getSupportList() {
        List<String> methodSupportList = new ArrayList<>();
        methodSupportList.add(OnClickableSpanItemClick.SHOW_RENWU_TREE_RES);
        methodSupportList.add(OnClickableSpanItemClick.SHOW_RICHENG_DETL);
        methodSupportList.add(OnClickableSpanItemClick.SHOW_HUIYI_BY_TREE);
        methodSupportList.add(OnClickableSpanItemClick.SHOW_ATTACHTO_FOR_PUB);
        methodSupportList.add(OnClickableSpanItemClick.DOWNLOAD_ZLF);
        methodSupportList.add(OnClickableSpanItemClick.COLLECTION_ZLF);
        methodSupportList.add(OnClickableSpanItemClick.OPEN_TASK_FROM_DIV);
        methodSupportList.add(OnClickableSpanItemClick.OPEN_TASK_BY_TID);
        methodSupportList.add(OnClickableSpanItemClick.OPEN_GW_BY_ID);
        methodSupportList.add(OnClickableSpanItemClick.OPEN_PROJECT);
        methodSupportList.add(OnClickableSpanItemClick.FUNC_COMMON);
        methodSupportList.add(OnClickableSpanItemClick.OPEN_JSP);
        return methodSupportList;
    }
}
