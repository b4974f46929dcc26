/*
 * Builds one questionnaire item as a vertical layout: a title, an optional definition line, an
 * optional image, and then one answer view chosen by the question type. Callers set the task ID
 * and the dynamic-tag flag first. They then call setType, which appends the answer view as the
 * fourth child, and then setOnResultListener, which fills the title from the question text with
 * its {{tag}} placeholders resolved and hands the question and listener to that answer view.
 * showError reaches the answer view only when it is a list view. The answer view is found by
 * position, so the first three children must keep their order.
 */
package com.teltezo.claimit.presentation.bladderdiary.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.framework.api.entity.questionnaire.Type;
import com.teltezo.claimit.framework.persistance.db.DynamicTags;
import com.teltezo.claimit.presentation.common.utils.AlertDialogUtils;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.questionnaire.views.DateQView;
import com.teltezo.claimit.presentation.questionnaire.views.DropDownQView;
import com.teltezo.claimit.presentation.questionnaire.views.DynamicTextFieldQView;
import com.teltezo.claimit.presentation.questionnaire.views.MeasurementQView;
import com.teltezo.claimit.presentation.questionnaire.views.OnErrorListener;
import com.teltezo.claimit.presentation.questionnaire.views.PhoneNumberQView;
import com.teltezo.claimit.presentation.questionnaire.views.PopUpQuestionnaireView;
import com.teltezo.claimit.presentation.questionnaire.views.QuestionListener;
import com.teltezo.claimit.presentation.questionnaire.views.RangeQView;
import com.teltezo.claimit.presentation.questionnaire.views.RatingQView;
import com.teltezo.claimit.presentation.questionnaire.views.ResultListener;
import com.teltezo.claimit.presentation.questionnaire.views.StatementQView;
import com.teltezo.claimit.presentation.questionnaire.views.TextAreaQView;
import com.teltezo.claimit.presentation.questionnaire.views.TextFieldQView;
import com.teltezo.claimit.presentation.questionnaire.views.VerticalSeekBarQView;
import com.teltezo.claimit.presentation.questionnaire.views.YesNoQView;
import com.squareup.picasso.Picasso;

public class QuestionView extends LinearLayout {

    /**
     * Set in setOnResultListener and forwarded to the answer view; nothing else in this class
     * reads it.
     */
    ResultListener mResultListener;
    OnErrorListener onErrorListener;
    private TextView mQuestionTV;
    private TextView mDefinitionTv;
    private ImageView mKitImgView;
    /**
     * Passed to DateQView when setType builds one, and appended to dynamic tag IDs when
     * isIdInDynamicTag is set. setTaskID must therefore run before setType and setOnResultListener
     * for either of them to see it. With tag "meds" and taskID 42, the lookup uses "meds_42".
     */
    private long taskID;
    /**
     * Raw question text key, saved before the question's text is overwritten with its resolved
     * form, so the answer view can be given the key back.
     */
    private String questionKey;
    private boolean isIdInDynamicTag;

    public QuestionView(Context context) {
        super(context);
        init();
    }

    public QuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public QuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Builds the three fixed children in order: title at index 0, definition at 1 and image at 2.
     * The answer view added by setType therefore lands at index 3, which setOnResultListener and
     * showError read by position. The definition and image start hidden and only appear when the
     * question supplies them.
     */
    private void init() {
        setOrientation(VERTICAL);

        mQuestionTV = new TextView(getContext());
        mQuestionTV.setTextSize(24);
        mQuestionTV.setFocusable(true);
        mQuestionTV.setGravity(Gravity.CENTER_HORIZONTAL);
        mQuestionTV.setTextColor(ContextCompat.getColor(getContext(), R.color.color_black));
        mQuestionTV.setFocusableInTouchMode(true);

        mDefinitionTv = new TextView(getContext());
        mDefinitionTv.setTextSize(20);
        mDefinitionTv.setGravity(Gravity.CENTER_HORIZONTAL);
        mDefinitionTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_pink2));
        mDefinitionTv.setTypeface(null, Typeface.BOLD);
        mDefinitionTv.setVisibility(GONE);

        mKitImgView = new ImageView(getContext());
        mKitImgView.setVisibility(GONE);

        setTitleParams(mQuestionTV);
        setDefinitionParams(mDefinitionTv);
        setTestKitParams(mKitImgView);

        addView(mQuestionTV);
        addView(mDefinitionTv);
        addView(mKitImgView);
        QuestionView.LayoutParams params = new QuestionView.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
    }

    /**
     * Appends one answer view for the type. A type with no case adds nothing, which leaves index 3
     * empty, so setOnResultListener skips the listener hand-off. TEXT_FIELD and ADDRESS share the
     * plain text field, while EMAIL uses the text field with its second argument set to true.
     */
    public void setType(Type type) {
        switch (type) {
            case RATING:
                RatingQView ratingQView = new RatingQView(getContext());
                addView(ratingQView);
                break;
            case DATE:
                // The task ID is read here, when the view is built, so setTaskID must be called
                // before setType for the date view to get it.
                DateQView dateQView = new DateQView(getContext(), taskID);
                addView(dateQView);
                break;
            case TIME:
                TimeQView timeQView = new TimeQView(getContext());
                addView(timeQView);
                break;
            case YES_NO:
                YesNoQView yesNoQView = new YesNoQView(getContext());
                addView(yesNoQView);
                break;
            case TEXT_AREA:
                TextAreaQView textAreaQView = new TextAreaQView(getContext());
                addView(textAreaQView);
                break;
            case TEXT_FIELD:
            case ADDRESS:
                TextFieldQView textFieldQView = new TextFieldQView(getContext());
                addView(textFieldQView);
                break;
            case EMAIL:
                addView(new TextFieldQView(getContext(), true));
                break;
            case DYNAMIC_TEXT_FIELD:
                DynamicTextFieldQView dynamicTextFieldQView = new DynamicTextFieldQView(getContext());
                addView(dynamicTextFieldQView);
                break;
            case PHONE:
                PhoneNumberQView phoneQView = new PhoneNumberQView(getContext());
                addView(phoneQView);
                break;
            case NUMBER:
                NumberQView numberQView = new NumberQView(getContext());
                addView(numberQView);
                break;
            case LIST:
                ListQView listQView = new ListQView(getContext());
                addView(listQView);
                break;
            case STATEMENT:
                // This gravity does not last, because setOnResultListener always picks the title
                // gravity again from the question.
                mQuestionTV.setGravity(Gravity.START);
                StatementQView statementQView = new StatementQView(getContext());
                addView(statementQView);
                break;
            case RANGE:
                RangeQView rangeQView = new RangeQView(getContext());
                addView(rangeQView);
                break;
            case DROP_DOWN:
                DropDownQView dropDownQView = new DropDownQView(getContext());
                addView(dropDownQView);
                break;
            case MEASUREMENT:
                MeasurementQView measurementQView = new MeasurementQView(getContext());
                addView(measurementQView);
                break;
            case ADHOCPOPUP:
                PopUpQuestionnaireView popUpQuestionnaireView = new PopUpQuestionnaireView(getContext());
                addView(popUpQuestionnaireView);
                break;
            case PAIN_SCALE:
                VerticalSeekBarQView verticalSeekBarQView = new VerticalSeekBarQView(getContext());
                addView(verticalSeekBarQView);
        }
        // Replaces the full-width params from init with ones that add 16dp side margins and an 8dp
        // top margin.
        setLayoutParams(getParams());
    }

    public void setTitleParams(View view) {
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        params.setMargins(Utils.dpToPx(8), Utils.dpToPx(15), Utils.dpToPx(8), Utils.dpToPx(16));
        view.setLayoutParams(params);
    }

    public void setDefinitionParams(View view) {
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // The negative top margin pulls the definition up into the title's 16dp bottom margin,
        // leaving about 8dp between them.
        params.setMargins(Utils.dpToPx(8), Utils.dpToPx(-8), Utils.dpToPx(8), Utils.dpToPx(16));
        view.setLayoutParams(params);
    }

    public LinearLayout.LayoutParams getParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        params.setMargins(Utils.dpToPx(16), Utils.dpToPx(8), Utils.dpToPx(16), 0);
        return params;
    }

    public void setTestKitParams(View view) {
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // Uses the same margins as the definition, so the image sits close beneath the visible
        // text above it; hidden views take no space.
        params.setMargins(Utils.dpToPx(8), Utils.dpToPx(-8), Utils.dpToPx(8), Utils.dpToPx(16));
        view.setLayoutParams(params);
    }

    private String getTextIfDynamicVariable(String title) {
        if (title.contains("{{")) {
            String dynamicTagId = Utils.getDynamicVariableName(title);
            if (!TextUtils.isEmpty(dynamicTagId)) {
                String dynamicKey = Utils.getDynamicTag(dynamicTagId);

                if (!TextUtils.isEmpty(dynamicKey)) {
                    String results = null;
                    if (dynamicKey.contains("~~")) {
                        String[] resultList = dynamicKey.split("~~");
                        for (String key : resultList)
                            if (results == null)
                                results = " \u2022 " + Utils.getStringKeyValue(getContext(), key);
                            else {
                                results = results.concat("<br> \u2022 " + Utils.getStringKeyValue(getContext(), key));
                            }
                    }
                    if (results == null) {
                        results = " \u2022 " + Utils.getStringKeyValue(getContext(), dynamicKey);
                    }
                    title = title.replace("{{" + dynamicTagId + "}}",
                            results);
                }
            }
        }
        return title;
    }

    /**
     * Replaces every {{tag}} placeholder in the title, one per pass, with that tag's stored value.
     * A placeholder whose tag has no value is removed, and the loop stops if no tag name can be
     * read from the remaining text. A temporary tag is used in preference to the stored one.
     */
    private String getTextIfDynamicVariable(String title, Question question) {

        while (title.contains("{{")) {
            String dynamicTagId = Utils.getDynamicVariableName(title);
            if (!TextUtils.isEmpty(dynamicTagId)) {

                String id = dynamicTagId;
                if (isIdInDynamicTag) {
                    id = dynamicTagId + "_" + taskID;
                }
                DynamicTags dynamicTag;
                if(Utils.getTempDynamicTag(id) != null){
                    dynamicTag = Utils.getTempDynamicTag(id);
                }
                else{
                    dynamicTag = Utils.getDynamicTagValue(id);
                }
                if (dynamicTag != null && !TextUtils.isEmpty(dynamicTag.getValue())) {
                    String results = null;
                    String value = dynamicTag.getValue();
                    // Only questions that name a target in makeChangesIn get part of the value
                    // swapped before formatting.
                    if(question.getMakeChangesIn() != null && !question.getMakeChangesIn().isEmpty()) {
                        value = replaceValues(dynamicTagId, value, question);
                    }
                    // Values joined with "~~" become a list. With "A~~B" the result is "A, B" when
                    // formatDynamicVariableNormally is set, and otherwise "• A<br> • B", which
                    // renders as one bullet per line.
                    if (value.contains("~~")) {
                        String[] resultList = value.split("~~");
                        for (String key : resultList) {
                            if (results == null) {
                                if(!question.isFormatDynamicVariableNormally())
                                    results = "\u2022 " + (key);
                                else
                                    results = key;
                            } else {
                                results = results.concat(question.isFormatDynamicVariableNormally() ? ", " + key : "<br> \u2022 " + key);
                            }
                        }
                    }
                    // A value without "~~" is used as it is, or as "• value" when normal
                    // formatting is off.
                    if (results == null) {
                        value = question.isFormatDynamicVariableNormally() ? value : "\u2022 " + value;
                        results = value;
                    }
                    title = title.replace("{{" + dynamicTagId + "}}",
                            results);

                } else {
                    // Removing the placeholder lets the while loop move on to the next one.
                    title = title.replace("{{" + dynamicTagId + "}}", "" );
                }
            }else
                break;
        }
        return title;
    }

    /**
     * Swaps text inside a tag's value with the value of another tag, but only when id is the tag
     * named by makeChangesIn. For example, with value "X pads", valueToReplace "X" and the
     * replaceWith tag holding "3", the result is "3 pads". The replaceWith tag is looked up by its
     * plain name, without the task ID suffix, and the value is returned unchanged when that tag
     * has no value.
     */
    private String replaceValues(String id, String value, Question question) {
        String targetTag = Utils.getDynamicVariableName(question.getMakeChangesIn());
        String chosenTag = Utils.getDynamicVariableName(question.getReplaceWith());
        if (targetTag.equalsIgnoreCase(id)) {
            DynamicTags dynamicTags;
            if(Utils.getTempDynamicTag(chosenTag) != null){
                dynamicTags = Utils.getTempDynamicTag(chosenTag);
            }
            else{
                dynamicTags = Utils.getDynamicTagValue(chosenTag);
            }

            if (dynamicTags != null && dynamicTags.getValue() != null)
                value = value.replace(question.getValueToReplace(), dynamicTags.getValue());
        }
        return value;
    }

    /**
     * Fills the title and optional extras from the question, then hands the question and listener
     * to the answer view; setType must have run first, or there is no answer view to receive them.
     * The question text is looked up as a string key, its placeholders are resolved, and div tags
     * become paragraph tags before the HTML is rendered.
     */
    public void setOnResultListener(Question question, ResultListener listener) {
        questionKey = question.getQuestion();
        String text = getTextIfDynamicVariable(Utils.getStringKeyValue(getContext(), question.getQuestion()), question);
        // The question object briefly holds the resolved text. It is set back to the key below
        // only when an answer view takes the listener.
        question.setQuestion(text.replaceAll("<div", "<p").replaceAll("div>","p>"));
        // A customLogic dynamic tag forces start alignment. A STATEMENT is centred only with
        // alignStatementCenter and otherwise starts, and every other type is centred.
        if(!TextUtils.isEmpty(question.getDynamicTag()) && question.getDynamicTag().equalsIgnoreCase("customLogic")) {
            mQuestionTV.setGravity(Gravity.START);
        } else if(question.isAlignStatementCenter() &&
                question.getType().equals(Type.STATEMENT)){
            mQuestionTV.setGravity(Gravity.CENTER);
        } else if (question.getType().equals(Type.STATEMENT)) {
            mQuestionTV.setGravity(Gravity.START);
        } else
            mQuestionTV.setGravity(Gravity.CENTER);
        mQuestionTV.setText(HtmlCompat.fromHtml(text.replaceAll("<div", "<p").replaceAll("div>","p>"), HtmlCompat.FROM_HTML_MODE_LEGACY));

        if(question.getDetailHeader() != null) {
            mDefinitionTv.setVisibility(VISIBLE);
            mDefinitionTv.setText(question.getDetailHeader());
            if (question.getDetailText() != null) {
                // The cast requires this view to sit in an Activity. The dialog opens only when
                // detail text exists; a header without it just shows as text.
                mDefinitionTv.setOnClickListener(view -> AlertDialogUtils.showSingleButtonAlertDialog((Activity) getContext(),
                        question.getDetailButtonTitle(),
                        question.getDetailHeader(),
                        question.getDetailText(),
                        (dialog, which) -> dialog.dismiss()).show());
            }
        }

        if(question.getImageURL() != null){
            mKitImgView.setVisibility(VISIBLE);
            // A URL without "http" is taken as a drawable name in this app's package. Otherwise
            // the URL is first resolved as a string key and then loaded through Picasso.
            if(!question.getImageURL().contains("http")) {
                mKitImgView.setImageResource(getResources().getIdentifier("@drawable/" + question.getImageURL(), "drawable", getContext().getPackageName()));
            } else{
                Picasso.get().load(Utils.getStringKeyValue(getContext(),question.getImageURL())).into(mKitImgView);
            }
        }

        this.mResultListener = listener;
        // The answer view follows the title, definition and image views.
        View viewController = getChildAt(3);
        if (viewController instanceof QuestionListener) {
            // Restores the key saved in questionKey, so the answer view receives the question with
            // its unresolved text.
            question.setQuestion(questionKey);
            ((QuestionListener) viewController).addListener(question, mResultListener);
        }
    }

    /**
     * The listener is stored for every type but is forwarded only when the answer view is a
     * ListQView.
     */
    public void showError(OnErrorListener listener){
        this.onErrorListener = listener;
        View viewController = getChildAt(3);
        if (viewController instanceof ListQView) {
            ((ListQView) viewController).setOnErrorListener(listener);
        }
    }

    public void setTaskID(long taskID) {
        this.taskID = taskID;
    }

    /**
     * When true, dynamic tag lookups use the tag name plus "_" and the task ID.
     */
    public void setIsIdInDynamicTag(boolean isIdInDynamicTag){
        this.isIdInDynamicTag = isIdInDynamicTag;
    }
}
