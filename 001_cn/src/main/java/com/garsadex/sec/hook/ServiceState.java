/*
 * States of MediaProviderManager's keep-alive cycle, from unbound through launching and binding to
 * bound.
 */
package com.garsadex.sec.hook;

enum ServiceState {
    SERVICE_UNBOUND,
    APP_LAUNCHING,
    SERVICE_BINDING,
    SERVICE_BOUND
}
