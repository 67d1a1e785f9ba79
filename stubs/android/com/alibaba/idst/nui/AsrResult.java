// Stand-in for com.alibaba.idst.nui.AsrResult of the Alibaba NUI SDK: carries the result JSON in asrResult.
package com.alibaba.idst.nui;

public class AsrResult {
    public String asrResult;
}
