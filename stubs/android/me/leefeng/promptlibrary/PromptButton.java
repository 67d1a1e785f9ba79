// Stand-in for me.leefeng.promptlibrary.PromptButton (promptlibrary 1.3.0, JCenter only): a button's text, colour and listener.
package me.leefeng.promptlibrary;

public class PromptButton {
    final String text;
    final PromptButtonListener listener;
    int textColor;

    public PromptButton(String text, PromptButtonListener listener) {
        this.text = text;
        this.listener = listener;
    }

    public void setTextColor(int color) {
        textColor = color;
    }
}
