package jalmeVex;

public enum EventType {
    // socket opened
    eq0SQHm_party,
    // server message (BeltaTix.ServerMessage)
    Dc5yVDb_party,
    // socket closed
    CqYpz5n_party,
    // socket failed
    xB6y0m7_party,
    // session state (GarneVan.SessionManager.State)
    wdwylI5_party,
    // user data changed
    g2Iiq3t_party,
    // activity resumed
    bBAiTze_party,
    // activity paused
    NJfujk3_party,
    // network changed (Boolean connected)
    Q3Yk9uL_party
}
