/*
 * Empty marker event; MainActivity reloads user info when one is posted.
 */
package com.finance.userclient.event;

public class LoginEvent {
}
