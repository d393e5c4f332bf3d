// Stand-in for the UC channel SDK (a sign-in service, not rebuilt): the base of an event receiver,
// whose @Subscribe methods UCGameSdk calls.
package cn.gundam.sdk.shell.even;

public abstract class SDKEventReceiver {
}
