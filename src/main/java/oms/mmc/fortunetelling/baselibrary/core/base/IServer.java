package oms.mmc.fortunetelling.baselibrary.core.base;

/**
 * Marker of an abstract service that ServerManager binds to its implementation class.
 */
public interface IServer {
}
