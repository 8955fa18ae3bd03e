// Stand-in for the CC live-class SDK's TemplateInfo (com.bokecc.sdk.mobile.live.pojo), written from the app's calls.
package com.bokecc.sdk.mobile.live.pojo;

/**
 * The room's page template. The app reads nothing from it.
 */
public class TemplateInfo {
}
