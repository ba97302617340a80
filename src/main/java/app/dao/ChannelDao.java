package app.dao;

/**
 * The user profile DAO that PSDatabase.shortsDataDao() hands out: the members of UserProfileDao.
 * ChannelDaoImpl implements it.
 */
public interface ChannelDao extends UserProfileDao {
}
