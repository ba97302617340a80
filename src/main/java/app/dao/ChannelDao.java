package app.dao;

/**
 * Declares no members. ChannelDaoImpl implements it.
 */
public interface ChannelDao {
}
