package de.blinkt.openvpn.core;

/** Stand-in for the OpenVPN core's IOpenVPNManagement: the control of a running VPN process. */
public interface IOpenVPNManagement {
    /** Stops the VPN; true when it was running. */
    boolean stopVPN(boolean replaceConnection);
}
