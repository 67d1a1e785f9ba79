// Stand-in for me.leefeng.promptlibrary.PromptButtonListener (promptlibrary 1.3.0, JCenter only).
package me.leefeng.promptlibrary;

public interface PromptButtonListener {
    void onClick(PromptButton button);
}
