-- Stand-in for the FAK package on the IBM i host: what its files hold for a run of billing (the
-- FAK programs of the stand-in, nl.braravel.fak.standin.FAKPrograms, work on these same tables).
-- The FAK tables are made when billing first reads them (nl.quarara.jsql.sql.DBManager): those of
-- the general library ALGEMEEN when a session of billing opens, those of the data library FAKDTA
-- (VerzorgingsgebiedDBManager) when its first screen shows (the usage groups, billing's start
-- page after its login); a session alone, or the login screen, makes no FAKDTA. Load this
-- script into the database after that first screen has shown, e.g.
-- java -cp h2.jar org.h2.tools.RunScript -url <the H2 URL of the settings>
-- -user QUARARA -password quarara -script stubs/src/main/resources/fak-standin.sql
-- Columns not named get 0 or blank.
-- the user of billing's database settings (QUARARA) works with FAK version 1 (QGPL.FAD2REP, read at the start)
MERGE INTO QGPL.FAD2REP (GEBRUIKERSCODE, VERSIEINDICATIE) KEY (GEBRUIKERSCODE) VALUES ('QUARARA', '1');
-- the data environment FAK, its FAK files in library FAKDTA
MERGE INTO ALGEMEEN.FAKPVG (GVAGTX, GVAATM, GVABVN, GVAEVN, GVM1TX, GVAFTX, GVAODT, GVADCD, GVEZTX) KEY (GVADCD) VALUES ('FAKDTA', 0, '', '', '', 'Facturering', 0, 'FAK', '001');
-- user JANSEN (application administrator, B), last in usage group #G1, book year 2026
MERGE INTO ALGEMEEN.FAKPGK (GKADTX, GKM4CD, GKABVN, GKM3CD, GKBYST, GKAODT, GKM5CD, GKACCD, GKAEVN, GKAATM, GKAETX, GKM2CD, GKW7ST) KEY (GKACCD) VALUES ('J. Jansen', '2026', '', '#G1', '', 0, '', 'JANSEN', '', 0, '', 'FAK', 'B');
-- user PIETERS
MERGE INTO ALGEMEEN.FAKPGK (GKADTX, GKM4CD, GKABVN, GKM3CD, GKBYST, GKAODT, GKM5CD, GKACCD, GKAEVN, GKAATM, GKAETX, GKM2CD, GKW7ST) KEY (GKACCD) VALUES ('P. Pieters', '2026', '', '#G1', '', 0, '', 'PIETERS', '', 0, '', 'FAK', '');
-- JANSEN may work in data environment FAK
MERGE INTO ALGEMEEN.FAKPAV (VERZORGINGSGEBIEDNAAM, GEBRUIKERSCODE, TIM_DATUM, TIM_GEBRUIKER, TIM_TIJD, TIM_WERKSTATION) KEY (VERZORGINGSGEBIEDNAAM, GEBRUIKERSCODE) VALUES ('FAK', 'JANSEN', 0, '', 0, '');
MERGE INTO ALGEMEEN.FAKPAV (VERZORGINGSGEBIEDNAAM, GEBRUIKERSCODE, TIM_DATUM, TIM_GEBRUIKER, TIM_TIJD, TIM_WERKSTATION) KEY (VERZORGINGSGEBIEDNAAM, GEBRUIKERSCODE) VALUES ('FAK', 'PIETERS', 0, '', 0, '');
-- administration 100 (that of the stand-in FMS), billing kind B, concept invoices numbered automatically
MERGE INTO FAKDTA.FAKPAD (ADW2ST, ADAEVN, ADGGOB, ADAODT, ADSTCN, ADABVN, ADHSVW, ADVGNF, ADSFNR, ADANPS, ADKKVA, ADPLKK, ADLRUN, ADANDV, ADAUTC, ADPEVW, ADAATM, ADADNR) KEY (ADADNR) VALUES ('B', '', '', 0, 0, '', '', 0, 0, 0, 0, '', 0, '', 'J', 0, 0, '100');
-- usage group #G1 of administration 100
MERGE INTO FAKDTA.FAKPGG (GGG4TX, GGAODT, GGANTX, GGAINB, GGPZCD, GGUDST, GGABVN, GGA0ST, GGAOTX, GGAIST, GGAGST, GGL7NB, GGAPTX, GGAZST, GGL5NB, GGAKST, GGAHST, GGADNR, GGAATM, GGA3ST, GGAHNB, GGAICD, GGAEVN, GGL4NB, GGAGCD, GGAMTX, GGL3NB, GGL6NB, GGAHCD, GGAJCD, GGA1ST, GGAQTX, GGAJST, GGA2ST, GGPYCD, GGL8NB, GGRUNB, GGRSNB, GGRVNB, GGRRNB, GGRTNB, GGGFDD, GGUEST, GGUFST) KEY (GGAGCD) VALUES ('Verhuur', 0, '', 0, '', '', '', '', '', '', '', 0, '', '', 0, '', '', '100', 0, '', 0, '', '', 0, '#G1', '', 0, 0, '', '', '', '', '', '', '', 0, 0, 0, 0, 0, 0, '', 'J', '');
-- book year 2026 of #G1
MERGE INTO FAKDTA.FAKPGB (GBAODT, GBAEVN, GBMEST, GBO1CD, GBMCST, GBAPCD, GBAGCD, GBAATM, GBABVN, GBMDST, GBAOCD, GBQXST) KEY (GBAGCD, GBAOCD) VALUES (0, '', '', '', '', '', '#G1', 0, '', '', '2026', '');
-- JANSEN and PIETERS may work in #G1
MERGE INTO FAKDTA.FAKPAG (TIM_WERKSTATION, GEBRUIKSNAAM, GEBRUIKERSCODE, TIM_DATUM, GEBRUIKSGROEPCODE, TIM_TIJD, TIM_GEBRUIKER) KEY (GEBRUIKERSCODE, GEBRUIKSGROEPCODE) VALUES ('', '', 'JANSEN', 0, '#G1', 0, '');
MERGE INTO FAKDTA.FAKPAG (TIM_WERKSTATION, GEBRUIKSNAAM, GEBRUIKERSCODE, TIM_DATUM, GEBRUIKSGROEPCODE, TIM_TIJD, TIM_GEBRUIKER) KEY (GEBRUIKERSCODE, GEBRUIKSGROEPCODE) VALUES ('', '', 'PIETERS', 0, '#G1', 0, '');
-- the VAT table (FISBTW, book years of two digits) of book year 2026: allocation code 1 high rate 21%, 2 low rate 9%
MERGE INTO FAKDTA.FKDGCPP (DGFLST, DGJ7NB, DGA888, DGJ6NB, DGA889, DGJ8NB, DGCRPC, DGE9DD, DGFMST) KEY (DGA889, DGJ8NB) VALUES ('', 0, 'H', 0, '1', 26, 21.00, '1500', '');
MERGE INTO FAKDTA.FKDGCPP (DGFLST, DGJ7NB, DGA888, DGJ6NB, DGA889, DGJ8NB, DGCRPC, DGE9DD, DGFMST) KEY (DGA889, DGJ8NB) VALUES ('', 0, 'L', 0, '2', 26, 9.00, '1510', '');
