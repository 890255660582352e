// Stand-in for AgentWeb's com.just.agentweb.WebChromeClient: the chrome client handed to AgentWeb.CommonBuilder.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
