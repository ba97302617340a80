package de.blinkt.openvpn.core;

/** Stand-in for the OpenVPN core's ConnectionStatus (de.blinkt.openvpn, served by no registry): the levels of a VPN connection. */
public enum ConnectionStatus {
    LEVEL_CONNECTED,
    LEVEL_NOTCONNECTED,
    LEVEL_WAITING_FOR_USER_INPUT
}
