/* Stand-in for a privacy-policy dialog library (not served here): a dialog with a title, policy lines and a terms line linking the terms and privacy URLs. */
package f.a.a.a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PrivacyPolicyDialog {
    private static final String ACCEPT = "Accept";

    private final Context context;
    private final String termsUrl;
    private final String privacyUrl;
    private final List<String> lines = new ArrayList<>();

    /** Text colour. */
    public int textColor = Color.BLACK;
    /** Accent colour of the accept button and the links. */
    public int accentColor = Color.BLUE;
    /** Title. */
    public String title = "";
    /** Terms line, with {accept}, {terms}...{/terms} and {privacy}...{/privacy} (or ...{privacy}) marks. */
    public String termsText = "";
    public Listener listener;

    public interface Listener {
        void onAccept(Dialog dialog);

        void onCancel(Dialog dialog);
    }

    public PrivacyPolicyDialog(Context context, String termsUrl, String privacyUrl) {
        this.context = context;
        this.termsUrl = termsUrl;
        this.privacyUrl = privacyUrl;
    }

    /** Adds a policy line. */
    public void addPolicyLine(String line) {
        lines.add(line);
    }

    /** Shows the dialog. */
    public void show() {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        list.setPadding(pad, pad, pad, 0);

        TextView titleView = text(title);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextSize(20);
        list.addView(titleView);
        for (String line : lines) {
            list.addView(text(line));
        }

        SpannableStringBuilder terms = new SpannableStringBuilder(termsText.replace("{accept}", ACCEPT));
        link(terms, "terms", termsUrl);
        link(terms, "privacy", privacyUrl);
        TextView termsView = text(null);
        termsView.setText(terms);
        termsView.setLinkTextColor(accentColor);
        termsView.setMovementMethod(LinkMovementMethod.getInstance());
        list.addView(termsView);

        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(scroll)
                .setCancelable(false)
                .setPositiveButton(ACCEPT, (d, which) -> listener.onAccept((Dialog) d))
                .setNegativeButton("Cancel", (d, which) -> listener.onCancel((Dialog) d))
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(accentColor);
    }

    private TextView text(String value) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextColor(textColor);
        view.setPadding(0, 0, 0, Math.round(8 * context.getResources().getDisplayMetrics().density));
        return view;
    }

    /** Turns {tag}...{/tag} (or {tag}...{tag}) into a link to url, dropping the marks. */
    private static void link(SpannableStringBuilder text, String tag, String url) {
        String open = "{" + tag + "}";
        int start = text.toString().indexOf(open);
        if (start < 0) return;
        text.delete(start, start + open.length());
        String close = "{/" + tag + "}";
        int end = text.toString().indexOf(close, start);
        if (end < 0) {
            close = open;
            end = text.toString().indexOf(close, start);
        }
        if (end < 0) return;
        text.delete(end, end + close.length());
        text.setSpan(new URLSpan(url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
