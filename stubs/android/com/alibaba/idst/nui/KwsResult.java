// Stand-in for com.alibaba.idst.nui.KwsResult of the Alibaba NUI SDK (keyword spotting result; the stand-in never spots keywords).
package com.alibaba.idst.nui;

public class KwsResult {
}
