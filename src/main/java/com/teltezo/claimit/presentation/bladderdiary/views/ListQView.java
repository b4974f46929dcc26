/*
 * A vertical list of answer choices for one question, built on RecyclerView. addListener stores
 * the question and the result listener. If no result exists yet, it preselects choices from a
 * dynamic tag, or clears every selection when there is no tag. It then builds the adapter.
 * Selections live in two sets: choice labels, and their localized values. The labels joined with
 * ~~ form the result string sent to the listener, and the values decide which of the question's
 * conditions are marked selected. The adapter's click handling enforces single choice, exclusive
 * choices and an optional selection limit.
 */
package com.teltezo.claimit.presentation.bladderdiary.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ItemQuestionChoiceBladderBinding;
import com.teltezo.claimit.framework.api.entity.questionnaire.Choice;
import com.teltezo.claimit.framework.api.entity.questionnaire.Conditions;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.framework.api.entity.questionnaire.Type;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.questionnaire.views.OnErrorListener;
import com.teltezo.claimit.presentation.questionnaire.views.QuestionListener;
import com.teltezo.claimit.presentation.questionnaire.views.ResultListener;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class ListQView extends RecyclerView implements QuestionListener {

    Context mContext;
    private Question mQuestion;
    private ResultListener mResultListener;
    private String[] letters = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private OnErrorListener onErrorListener;
    /**
     * Set in setAdapterData from the question's choice and score titles, then read when rows are
     * bound and view holders are created.
     */
    private boolean isNumber, isScore, isCheckBox;
    /**
     * Values are localized strings looked up from labels and are matched against condition values.
     * Keys are raw labels and form the result string. As sets, neither keeps duplicates or
     * insertion order, so the joined result follows hash order.
     */
    private Set<String> resultsALValues = new HashSet<>();
    private Set<String> resultsALKeys = new HashSet<>();

    public ListQView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public void addListener(final Question question, ResultListener resultListener) {
        this.mQuestion = question;
        mResultListener = resultListener;

        // A dynamic tag seeds the answer only while no result is stored. With no tag and an empty
        // result, every choice is unselected, so selections left on the shared choice objects are
        // not shown.
        if (mQuestion.getDynamicTag() != null && mQuestion.getResult().isEmpty()) {
            setAnswerValue();
        } else if (TextUtils.isEmpty(mQuestion.getResult())) {
            for (Choice choice : mQuestion.getChoices()) {
                choice.setSelected(false);
            }
        }

        setAdapterData();
    }

    private void setAdapterData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        setLayoutManager(layoutManager);

        // Any non-empty choices title switches badges to 1-based numbers, and the title "checkbox"
        // in any case also turns on checkbox mode, where the badge is hidden. A score title
        // numbers rows by each choice's score instead, but only when there is no choices title.
        isNumber = !TextUtils.isEmpty(mQuestion.getChoicesTitle());
        isScore = !TextUtils.isEmpty(mQuestion.getChoicesTitleScore());
        isCheckBox = !TextUtils.isEmpty(mQuestion.getChoicesTitle()) && mQuestion.getChoicesTitle().equalsIgnoreCase("checkbox");

        if (!TextUtils.isEmpty(mQuestion.getResult())) {
            // A stored result such as yes~~no is split on ~~ to refill both sets. The unchanged
            // result is then reported back to the listener at once.
            String[] results = mQuestion.getResult().split("~~");
            for (String result : results) {
                resultsALKeys.addAll(Arrays.asList(results));
                resultsALValues.add(Utils.getStringKeyValue(getContext(), result));
            }
            mResultListener.onResult(mQuestion.getResult());
        }

        // Change animations are turned off so the notifyItemChanged calls made on clicks redraw
        // rows without a cross-fade. requireNonNull throws if no item animator is set.
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) getItemAnimator();
        Objects.requireNonNull(simpleItemAnimator).setSupportsChangeAnimations(false);

        setNestedScrollingEnabled(false);
        ListQAdapter adapter = new ListQAdapter(mQuestion.getChoices());
        setAdapter(adapter);
    }

    private void setAnswerValue() {
        // The resolved tag may hold several labels joined by ~~, and each is matched separately.
        String dynamicTags = Utils.getDynamicTag(mQuestion.getDynamicTag());

        if (dynamicTags.contains("~~")) {
            String[] results = dynamicTags.split("~~");

            for (String item : results) {
                matchAndSelectAnswer(item);
            }
        } else {
            matchAndSelectAnswer(dynamicTags);
        }
    }

    /**
     * Labels are compared ignoring case, and only the first matching choice is selected. The key
     * stored is the tag text as given, not the choice's label. The listener gets the joined keys
     * after each match, so two tags mean two calls, the second carrying both keys.
     */
    private void matchAndSelectAnswer(String dynamicTag) {
        for (Choice choice : mQuestion.getChoices()) {
            if (choice.getLabel().equalsIgnoreCase(dynamicTag)) {
                choice.setSelected(true);
                resultsALKeys.add(dynamicTag);
                resultsALValues.add(Utils.getStringKeyValue(getContext(), choice.getLabel()));
                String result = StringUtils.join(resultsALKeys, "~~");
                mResultListener.onResult(result);
                break;
            }
        }
    }

    public void setOnErrorListener(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    class ListQAdapter extends RecyclerView.Adapter<ListQAdapter.ViewHolder> {

        private List<Choice> items;

        ListQAdapter(List<Choice> items) {
            this.items = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(ItemQuestionChoiceBladderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            Choice choice = items.get(position);
            holder.itemQuestionChoiceBinding.choiceTV.setText(Utils.getStringKeyValue(mContext, choice.getLabel()), Type.LIST);
            holder.itemQuestionChoiceBinding.choiceTV.setSelected(choice.isSelected());

            // Badges follow this precedence: row number by position (the third row shows 3), then
            // the choice's score, then a letter from the table.
            if (isNumber) {
                holder.itemQuestionChoiceBinding.choiceTV.setLetter(String.valueOf(position + 1), Type.LIST);
            } else if (isScore) {
                holder.itemQuestionChoiceBinding.choiceTV.setLetter(choice.getScore(), Type.LIST);
            } else {
                holder.itemQuestionChoiceBinding.choiceTV.setLetter(letters[position], Type.LIST);
            }

            holder.itemQuestionChoiceBinding.choiceTV.setOnClickListener(view -> {
                onChoiceClick(choice);
                setResult(choice, holder);
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * For a single-choice question every choice is cleared, including the one clicked, and
         * setResult then selects it. Clicking the selected choice again therefore leaves it
         * selected. A choice marked deselect-other also clears every choice. In a multi-choice
         * question, clicking an ordinary choice unselects the first selected deselect-other choice
         * and empties both sets.
         */
        private void onChoiceClick(Choice choice) {
            if (!mQuestion.isMultiple()) {
                clearResults();
                for (Choice item : items) {
                    item.setSelected(false);
                    notifyItemChanged(items.indexOf(item));
                }
            }

            if (choice.isDeselectOther()) {
                clearResults();
                for (Choice item : items) {
                    item.setSelected(false);
                    notifyItemChanged(items.indexOf(item));
                }
            } else if (mQuestion.isMultiple()) {
                for (Choice selected : items) {
                    if (selected.isDeselectOther() && selected.isSelected()) {
                        clearResults();
                        selected.setSelected(false);
                        notifyItemChanged(items.indexOf(selected));
                        break;
                    }
                }
            }
        }

        private void clearResults() {
            resultsALValues.clear();
            resultsALKeys.clear();
        }

        /**
         * Toggles the choice and reports the joined result keys to the result listener.
         */
        private void setResult(Choice choice, ViewHolder holder) {
            // The limit applies only when selecting. With a limit of 2 and two choices already
            // selected, a third click reports the localized error and changes nothing. Deselecting
            // is never blocked, and a limit that is not an integer makes parseInt throw.
            if (!choice.isSelected() && !TextUtils.isEmpty(mQuestion.getCheckLimit())) {
                int selectedCount = 0;
                for (Choice c : mQuestion.getChoices()) {
                    if (c.isSelected()) {
                        selectedCount++;
                    }
                }

                if (selectedCount >= (Integer.parseInt(mQuestion.getCheckLimit()))) {
                    onErrorListener.onError(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.check_select_error)));
                    return;
                }
            }

            choice.setSelected(!choice.isSelected());
            holder.itemQuestionChoiceBinding.choiceTV.setSelected(choice.isSelected());

            if (choice.isSelected()) {
                resultsALKeys.add(choice.getLabel());
                resultsALValues.add(Utils.getStringKeyValue(getContext(), choice.getLabel()));


            } else {
                resultsALKeys.remove(choice.getLabel());
                resultsALValues.remove(Utils.getStringKeyValue(getContext(), choice.getLabel()));
            }

            // Each condition is marked selected when its conditional value, localized the same
            // way, is among the selected values. The comparison uses localized text, not labels.
            if (mQuestion.getConditions() != null) {
                for (Conditions condition : mQuestion.getConditions()) {
                    condition.setSelected(resultsALValues.contains(Utils.getStringKeyValue(getContext(), condition.getConditionalValue())));
                }
            }

            // An empty selection reports an empty string.
            final String result = StringUtils.join(resultsALKeys, "~~");
            mResultListener.onResult(result);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            ItemQuestionChoiceBladderBinding itemQuestionChoiceBinding;

            public ViewHolder(ItemQuestionChoiceBladderBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemQuestionChoiceBinding = itemBinding;
                // Rows fill the list's width. Checkbox mode is fixed when the holder is created,
                // so it follows the isCheckBox value at that moment.
                itemBinding.choiceTV.setSize(ChoiceButton.Size.MATCH_PARENT);

                if (isCheckBox) {
                    itemQuestionChoiceBinding.choiceTV.showCheckBox();
                } else {
                    itemQuestionChoiceBinding.choiceTV.hideCheckBox();
                }
            }
        }
    }
}
