/*
 * Stand-in for JMessage's prompt (notice) content (cn.jpush.im.android.api.content.PromptContent).
 */
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

public class PromptContent extends MessageContent {
    private final String promptText;
    private final String promptType;

    public PromptContent(String promptText, String promptType) {
        this.promptText = promptText;
        this.promptType = promptType;
    }

    public String getPromptText() {
        return promptText;
    }

    public String getPromptType() {
        return promptType;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.prompt;
    }
}
