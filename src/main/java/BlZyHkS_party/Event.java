package BlZyHkS_party;

/** Events of the Pomelo stack's bus. */
public enum Event {
    /** socket closed */
    B3rmqAv_party,
    /** socket failed */
    uKYybwJ_party,
    /** network changed, arg: Boolean connected */
    HTH6PKw_party,
    /** session state changed, arg: RenroTo.SessionManager.State */
    SEsVxxI_party,
    /** app resumed */
    jkZtvcx_party,
    /** app paused */
    R9g9v9d_party,
    /** party push, arg: shuZAUt_party.PomeloMessage */
    affk77Y_party,
    /** billing push, arg: shuZAUt_party.PomeloMessage */
    LSOK3Qb_party,
    /** server time push, arg: shuZAUt_party.PomeloMessage */
    imFkN2Y_party
}
